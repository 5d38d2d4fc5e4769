/*
 * Declares the typed view handles and the view-model slot for the order-details screen, plus
 * static factories that inflate or bind that layout. inflate and bind delegate to ViewDataBinding,
 * which builds the concrete subclass for R.layout.fragment_store_order_details and returns it
 * through this type. A subclass supplies the views in the protected constructor and implements
 * setViewmodel. Callers then read the public final fields directly instead of looking views up by
 * id. The fields are assigned once in the constructor and never reassigned.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.store.StoreViewModel;

/**
 * Holds the views of R.layout.fragment_store_order_details, one final field per view with an id.
 */
public abstract class FragmentStoreOrderDetailsBinding extends ViewDataBinding {
  public final AppCompatImageView btnClose;

  /**
   * btnHelp and btnStartPay are MaterialButton while btnClose is an AppCompatImageView, so the
   * styling methods available differ between these click targets.
   */
  public final MaterialButton btnHelp;

  public final ImageView btnPharmacyInfo;

  public final MaterialButton btnStartPay;

  /**
   * clPayment, clQrBox and clReceipt share the LinearLayout type and are told apart only by name;
   * passing the wrong one to view code compiles without error.
   */
  public final LinearLayout clPayment;

  public final LinearLayout clQrBox;

  public final LinearLayout clReceipt;

  /**
   * Unlike the root LinearLayout, which the subclass keeps private, this scroll container is
   * exposed to callers.
   */
  public final NestedScrollView clScrollRoot;

  public final TextView deliverType;

  public final ImageView imgClock;

  public final RecyclerView rcProducts;

  public final TextView tvCountDownTimer;

  public final TextView tvId;

  public final TextView tvPhTitle;

  public final TextView tvPharmacyPhone;

  public final TextView tvQrText;

  public final TextView tvQrValue;

  public final TextView tvRecipt;

  public final TextView tvStatus;

  /**
   * Null until setViewmodel is called.
   */
  @Bindable
  protected StoreViewModel mViewmodel;

  /**
   * Parameters follow the alphabetical field order, not the slot order of the bindings array.
   */
  protected FragmentStoreOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, MaterialButton btnHelp, ImageView btnPharmacyInfo, MaterialButton btnStartPay, LinearLayout clPayment, LinearLayout clQrBox, LinearLayout clReceipt, NestedScrollView clScrollRoot, TextView deliverType, ImageView imgClock, RecyclerView rcProducts, TextView tvCountDownTimer, TextView tvId, TextView tvPhTitle, TextView tvPharmacyPhone, TextView tvQrText, TextView tvQrValue, TextView tvRecipt, TextView tvStatus) {
    // _localFieldCount sizes the base class's table of observed fields;
    // FragmentStoreOrderDetailsBindingImpl passes 0, so no observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnHelp = btnHelp;
    this.btnPharmacyInfo = btnPharmacyInfo;
    this.btnStartPay = btnStartPay;
    this.clPayment = clPayment;
    this.clQrBox = clQrBox;
    this.clReceipt = clReceipt;
    this.clScrollRoot = clScrollRoot;
    this.deliverType = deliverType;
    this.imgClock = imgClock;
    this.rcProducts = rcProducts;
    this.tvCountDownTimer = tvCountDownTimer;
    this.tvId = tvId;
    this.tvPhTitle = tvPhTitle;
    this.tvPharmacyPhone = tvPharmacyPhone;
    this.tvQrText = tvQrText;
    this.tvQrValue = tvQrValue;
    this.tvRecipt = tvRecipt;
    this.tvStatus = tvStatus;
  }

  /**
   * Implementations decide whether setting the model triggers a rebind;
   * FragmentStoreOrderDetailsBindingImpl only stores it.
   */
  public abstract void setViewmodel(@Nullable StoreViewModel viewmodel);

  @Nullable
  public StoreViewModel getViewmodel() {
    // Returns what setViewmodel last stored, or null before the first call.
    return mViewmodel;
  }

  @NonNull
  public static FragmentStoreOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has set one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<FragmentStoreOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_order_details, null, false, component);
  }

  @NonNull
  public static FragmentStoreOrderDetailsBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated fragment_store_order_details layout rather than
    // a child of it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class building the binding registered for this layout id.
    return (FragmentStoreOrderDetailsBinding)bind(component, view, R.layout.fragment_store_order_details);
  }
}
