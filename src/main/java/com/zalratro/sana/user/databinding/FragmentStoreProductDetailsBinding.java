/*
 * Declares the typed views of the store product details screen, a StoreViewModel slot and static
 * factories for R.layout.fragment_store_product_details. A subclass passes twelve views into the
 * protected constructor, which stores each in a public final field for callers to use directly.
 * inflate creates the layout with its binding through ViewDataBinding, and bind attaches one to an
 * existing root view. setViewmodel is abstract, so how a new model affects the views rests with
 * the subclass.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ss.com.bannerslider.Slider;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.store.StoreViewModel;

/**
 * Holds the views of R.layout.fragment_store_product_details, one final field per view with an id.
 */
public abstract class FragmentStoreProductDetailsBinding extends ViewDataBinding {
  public final AppCompatImageView btnCart;

  public final AppCompatImageView btnClose;

  /**
   * btnDescShowMore is typed as a TextView, not a button, so only TextView methods are available
   * on it.
   */
  public final TextView btnDescShowMore;

  public final NestedScrollView clScrollRoot;

  /**
   * The banner slider comes from the bannerslider library, so its API is separate from the
   * platform views around it.
   */
  public final Slider homeSlider;

  public final RecyclerView rcPrices;

  public final TextView tvCartCount;

  public final TextView tvDescription;

  /**
   * tvEnTitle and tvFaTitle are separate TextViews that can each hold their own title text.
   */
  public final TextView tvEnTitle;

  public final TextView tvFaTitle;

  public final TextView tvPanelTitle;

  public final TextView tvPriceTitle;

  /**
   * Null until setViewmodel is called.
   */
  @Bindable
  protected StoreViewModel mViewmodel;

  /**
   * Parameters follow the alphabetical field order, not the slot order of the bindings array.
   */
  protected FragmentStoreProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCart, AppCompatImageView btnClose, TextView btnDescShowMore, NestedScrollView clScrollRoot, Slider homeSlider, RecyclerView rcPrices, TextView tvCartCount, TextView tvDescription, TextView tvEnTitle, TextView tvFaTitle, TextView tvPanelTitle, TextView tvPriceTitle) {
    // _localFieldCount tells the base class how many observable fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCart = btnCart;
    this.btnClose = btnClose;
    this.btnDescShowMore = btnDescShowMore;
    this.clScrollRoot = clScrollRoot;
    this.homeSlider = homeSlider;
    this.rcPrices = rcPrices;
    this.tvCartCount = tvCartCount;
    this.tvDescription = tvDescription;
    this.tvEnTitle = tvEnTitle;
    this.tvFaTitle = tvFaTitle;
    this.tvPanelTitle = tvPanelTitle;
    this.tvPriceTitle = tvPriceTitle;
  }

  /**
   * Subclasses decide whether storing the model schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable StoreViewModel viewmodel);

  @Nullable
  public StoreViewModel getViewmodel() {
    // Null until setViewmodel stores a model.
    return mViewmodel;
  }

  @NonNull
  public static FragmentStoreProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. false only borrows layout parameters from
    // root when it is not null.
    return ViewDataBinding.<FragmentStoreProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_product_details, null, false, component);
  }

  @NonNull
  public static FragmentStoreProductDetailsBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_store_product_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning the binding registered for this layout id.
    return (FragmentStoreProductDetailsBinding)bind(component, view, R.layout.fragment_store_product_details);
  }
}
