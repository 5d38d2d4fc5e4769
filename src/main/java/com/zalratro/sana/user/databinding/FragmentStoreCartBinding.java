/*
 * Declares the typed binding for the store cart layout, exposing its ten views with ids and a
 * StoreViewModel slot filled through setViewmodel. The static helpers inflate or bind
 * R.layout.fragment_store_cart through ViewDataBinding. The overloads without a component argument
 * pass DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 * The constructor runs once, storing the views handed over by a subclass.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.store.StoreViewModel;

/**
 * Holds the views of R.layout.fragment_store_cart, one final field per view with an id.
 */
public abstract class FragmentStoreCartBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor; a view that mapping did not find
   * would stay null.
   */
  public final AppCompatImageView btnClose;

  public final MaterialButton btnCreateOrder;

  public final LinearLayout clNotFound;

  public final LinearLayout clRootPanel;

  public final EditText etSearchQuery;

  public final LinearLayout lcHomeDeliverBox;

  public final MaterialCheckBox mcbHomeDeliver;

  public final RecyclerView rcProducts;

  public final TextView tvCartPharmacyTitle;

  public final TextView tvTotalPrice;

  /**
   * Null until setViewmodel is called.
   */
  @Bindable
  protected StoreViewModel mViewmodel;

  /**
   * Parameters follow the alphabetical field order, not the slot order of the bindings array.
   */
  protected FragmentStoreCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, MaterialButton btnCreateOrder, LinearLayout clNotFound, LinearLayout clRootPanel, EditText etSearchQuery, LinearLayout lcHomeDeliverBox, MaterialCheckBox mcbHomeDeliver, RecyclerView rcProducts, TextView tvCartPharmacyTitle, TextView tvTotalPrice) {
    // Registers the local field count with the base class before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCreateOrder = btnCreateOrder;
    this.clNotFound = clNotFound;
    this.clRootPanel = clRootPanel;
    this.etSearchQuery = etSearchQuery;
    this.lcHomeDeliverBox = lcHomeDeliverBox;
    this.mcbHomeDeliver = mcbHomeDeliver;
    this.rcProducts = rcProducts;
    this.tvCartPharmacyTitle = tvCartPharmacyTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable StoreViewModel viewmodel);

  /**
   * Returns whatever setViewmodel last stored, including null.
   */
  @Nullable
  public StoreViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; the binding is returned
   * either way.
   */
  @NonNull
  public static FragmentStoreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through the data binding library means the returned binding already has its views
    // mapped to the fields above.
    return ViewDataBinding.<FragmentStoreCartBinding>inflateInternal(inflater, R.layout.fragment_store_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is neither attached nor given layout params from
    // a parent.
    return ViewDataBinding.<FragmentStoreCartBinding>inflateInternal(inflater, R.layout.fragment_store_cart, null, false, component);
  }

  @NonNull
  public static FragmentStoreCartBinding bind(@NonNull View view) {
    // Uses the default component and the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_store_cart, because the layout id is fixed
    // here.
    return (FragmentStoreCartBinding)bind(component, view, R.layout.fragment_store_cart);
  }
}
