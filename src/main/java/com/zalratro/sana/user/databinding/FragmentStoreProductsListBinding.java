/*
 * Declares the typed view fields and the StoreViewModel variable of fragment_store_products_list,
 * and the static factories that create the binding. Each overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). That twin has
 * ViewDataBinding inflate or bind R.layout.fragment_store_products_list and returns the binding
 * built for it. A subclass such as FragmentStoreProductsListBindingImpl fills the eight view
 * fields once, through the constructor, and implements setViewmodel.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.store.StoreViewModel;

/**
 * Holds the views of R.layout.fragment_store_products_list, one final field per view with an id.
 */
public abstract class FragmentStoreProductsListBinding extends ViewDataBinding {
  public final AppCompatImageView btnCart;

  public final AppCompatImageView btnClose;

  public final TextInputEditText etSearchQuery;

  public final LinearLayout notFound;

  public final ProgressBar progressBar;

  public final RecyclerView rcProducts;

  public final TextView tvCartCount;

  public final TextView tvPanelTitle;

  /**
   * Null until setViewmodel is called.
   */
  @Bindable
  protected StoreViewModel mViewmodel;

  /**
   * Parameters follow the alphabetical field order, not the slot order of the bindings array.
   */
  protected FragmentStoreProductsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCart, AppCompatImageView btnClose, TextInputEditText etSearchQuery, LinearLayout notFound, ProgressBar progressBar, RecyclerView rcProducts, TextView tvCartCount, TextView tvPanelTitle) {
    // _localFieldCount is how many observable fields the subclass watches;
    // FragmentStoreProductsListBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCart = btnCart;
    this.btnClose = btnClose;
    this.etSearchQuery = etSearchQuery;
    this.notFound = notFound;
    this.progressBar = progressBar;
    this.rcProducts = rcProducts;
    this.tvCartCount = tvCartCount;
    this.tvPanelTitle = tvPanelTitle;
  }

  /**
   * Whether setting the model also schedules a rebind is up to the subclass;
   * FragmentStoreProductsListBindingImpl only assigns mViewmodel.
   */
  public abstract void setViewmodel(@Nullable StoreViewModel viewmodel);

  @Nullable
  public StoreViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentStoreProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only lends its
    // layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreProductsListBinding>inflateInternal(inflater, R.layout.fragment_store_products_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view gets no layout parameters from a container and
    // is not attached; the caller has to add it.
    return ViewDataBinding.<FragmentStoreProductsListBinding>inflateInternal(inflater, R.layout.fragment_store_products_list, null, false, component);
  }

  @NonNull
  public static FragmentStoreProductsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreProductsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoreProductsListBinding)bind(component, view, R.layout.fragment_store_products_list);
  }
}
