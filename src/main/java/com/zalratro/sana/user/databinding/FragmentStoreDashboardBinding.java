/*
 * Declares the typed binding for the store dashboard layout, exposing its eight views with ids,
 * including a banner Slider, and a StoreViewModel slot filled through setViewmodel. The static
 * inflate and bind helpers all reach ViewDataBinding with R.layout.fragment_store_dashboard. The
 * overloads without a component argument add DataBindingUtil's default component.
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

import ss.com.bannerslider.Slider;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.store.StoreViewModel;

/**
 * Holds the views of R.layout.fragment_store_dashboard, one final field per view with an id.
 */
public abstract class FragmentStoreDashboardBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor.
   */
  public final AppCompatImageView btnCart;

  public final AppCompatImageView btnClose;

  public final LinearLayout clSearchBox;

  /**
   * The Slider type comes from the ss.com.bannerslider library; the layout must hold that view
   * type under this id.
   */
  public final Slider homeSlider;

  public final RecyclerView rcProductsRoot;

  public final RecyclerView rcTags;

  public final TextView tvCartCount;

  public final TextView tvSearchBox;

  /**
   * Null until setViewmodel is called.
   */
  @Bindable
  protected StoreViewModel mViewmodel;

  /**
   * Parameters follow the alphabetical field order, not the slot order of the bindings array.
   */
  protected FragmentStoreDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCart, AppCompatImageView btnClose, LinearLayout clSearchBox, Slider homeSlider, RecyclerView rcProductsRoot, RecyclerView rcTags, TextView tvCartCount, TextView tvSearchBox) {
    // Hands the local field count to the base class before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCart = btnCart;
    this.btnClose = btnClose;
    this.clSearchBox = clSearchBox;
    this.homeSlider = homeSlider;
    this.rcProductsRoot = rcProductsRoot;
    this.rcTags = rcTags;
    this.tvCartCount = tvCartCount;
    this.tvSearchBox = tvSearchBox;
  }

  /**
   * Implemented by the subclass; getViewmodel returns whatever it last stored.
   */
  public abstract void setViewmodel(@Nullable StoreViewModel viewmodel);

  @Nullable
  public StoreViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true, the layout is also added to root.
   */
  @NonNull
  public static FragmentStoreDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through the data binding library returns a binding with its views already mapped.
    return ViewDataBinding.<FragmentStoreDashboardBinding>inflateInternal(inflater, R.layout.fragment_store_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is not attached and gets no parent layout params.
    return ViewDataBinding.<FragmentStoreDashboardBinding>inflateInternal(inflater, R.layout.fragment_store_dashboard, null, false, component);
  }

  @NonNull
  public static FragmentStoreDashboardBinding bind(@NonNull View view) {
    // Uses the default component and the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_store_dashboard, because this layout id is
    // passed to bind.
    return (FragmentStoreDashboardBinding)bind(component, view, R.layout.fragment_store_dashboard);
  }
}
