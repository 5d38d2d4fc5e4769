/*
 * Holds typed handles to the views of the store orders list screen and a slot for a
 * StoreViewModel. The static inflate overloads create the layout and its concrete binding through
 * ViewDataBinding, and the bind overloads attach a binding to an existing root view. The concrete
 * subclass fills the seven public final fields once through the protected constructor and supplies
 * setViewmodel. getViewmodel returns the stored model.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.store.StoreViewModel;

/**
 * Holds the views of R.layout.fragment_store_orders_list, one final field per view with an id.
 */
public abstract class FragmentStoreOrdersListBinding extends ViewDataBinding {
  /**
   * btnCart and btnClose share the AppCompatImageView type, so swapping them in calling code
   * compiles without error.
   */
  public final AppCompatImageView btnCart;

  public final AppCompatImageView btnClose;

  public final MaterialButton btnSendNewRequest;

  /**
   * clNotFound and clRoot are separate LinearLayout containers, so each can be shown or hidden on
   * its own.
   */
  public final LinearLayout clNotFound;

  public final LinearLayout clRoot;

  public final RecyclerView rcProducts;

  public final TextView tvCartCount;

  /**
   * Null until setViewmodel is called.
   */
  @Bindable
  protected StoreViewModel mViewmodel;

  /**
   * Parameters follow the alphabetical field order, not the slot order of the bindings array.
   */
  protected FragmentStoreOrdersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCart, AppCompatImageView btnClose, MaterialButton btnSendNewRequest, LinearLayout clNotFound, LinearLayout clRoot, RecyclerView rcProducts, TextView tvCartCount) {
    // Passing 0 as _localFieldCount, as FragmentStoreOrdersListBindingImpl does, means the base
    // class observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCart = btnCart;
    this.btnClose = btnClose;
    this.btnSendNewRequest = btnSendNewRequest;
    this.clNotFound = clNotFound;
    this.clRoot = clRoot;
    this.rcProducts = rcProducts;
    this.tvCartCount = tvCartCount;
  }

  /**
   * Whether a rebind follows depends on the implementation; FragmentStoreOrdersListBindingImpl
   * only stores the model.
   */
  public abstract void setViewmodel(@Nullable StoreViewModel viewmodel);

  @Nullable
  public StoreViewModel getViewmodel() {
    // Null until setViewmodel has been called with a model.
    return mViewmodel;
  }

  @NonNull
  public static FragmentStoreOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which stays null unless the app installs
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. false uses root, when not null, only for layout
    // parameters.
    return ViewDataBinding.<FragmentStoreOrdersListBinding>inflateInternal(inflater, R.layout.fragment_store_orders_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreOrdersListBinding>inflateInternal(inflater, R.layout.fragment_store_orders_list, null, false, component);
  }

  @NonNull
  public static FragmentStoreOrdersListBinding bind(@NonNull View view) {
    // Meant for a view that is already the root of an inflated fragment_store_orders_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreOrdersListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class returns the binding class registered for this layout id.
    return (FragmentStoreOrdersListBinding)bind(component, view, R.layout.fragment_store_orders_list);
  }
}
