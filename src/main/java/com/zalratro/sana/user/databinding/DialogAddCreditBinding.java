/*
 * Declares the typed binding for the dialog_add_credit layout, exposing twenty views with IDs and
 * a bindable CreditAddViewModel slot. The views are five picker buttons, coupon and portal
 * selector rows and panels, a coupon text field, a portal list and a purchase button; the root
 * LinearLayout is not one of them. The abstract class only holds the references given to its
 * constructor. A generated subclass such as DialogAddCreditBindingImpl supplies them from the
 * mapped view array and implements setViewmodel. All inflate overloads go through inflateInternal
 * with R.layout.dialog_add_credit, and the bind overloads go through ViewDataBinding.bind,
 * defaulting to DataBindingUtil's component.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.creditDialog.CreditAddViewModel;

public abstract class DialogAddCreditBinding extends ViewDataBinding {
  /**
   * The five picker buttons come first in the constructor in number order, whatever order the
   * layout lists them in.
   */
  @NonNull
  public final MaterialButton btnPicker1;

  @NonNull
  public final MaterialButton btnPicker2;

  @NonNull
  public final MaterialButton btnPicker3;

  @NonNull
  public final MaterialButton btnPicker4;

  @NonNull
  public final MaterialButton btnPicker5;

  /**
   * Typed as LinearLayout, not a button class, so only LinearLayout and View methods apply without
   * a cast.
   */
  @NonNull
  public final LinearLayout btnSelectCoupon;

  @NonNull
  public final LinearLayout btnSelectPortal;

  @NonNull
  public final MaterialButton btnStartPurchase;

  @NonNull
  public final MaterialButton btnSubmitCoupon;

  @NonNull
  public final LinearLayout clCouponPanel;

  @NonNull
  public final LinearLayout clPortalPanel;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider2;

  /**
   * A TextInputLayout holds no text itself; the editable text is read from the TextInputEditText
   * tiCouponValue.
   */
  @NonNull
  public final TextInputLayout etCouponValue;

  @NonNull
  public final RecyclerView rcDialogPortals;

  @NonNull
  public final TextInputEditText tiCouponValue;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCurrentCredit;

  @NonNull
  public final TextView tvPortalTitle;

  @NonNull
  public final View vCouponSelector;

  @NonNull
  public final View vPortalSelector;

  /**
   * Holds the dialog's model; null until setViewmodel runs.
   */
  @Bindable
  protected CreditAddViewModel mViewmodel;

  /**
   * _localFieldCount is the count of observable fields the subclass tracks, and its implementation
   * passes 0; parameters arrive in alphabetical field-name order.
   */
  protected DialogAddCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnPicker1, MaterialButton btnPicker2, MaterialButton btnPicker3,
      MaterialButton btnPicker4, MaterialButton btnPicker5, LinearLayout btnSelectCoupon,
      LinearLayout btnSelectPortal, MaterialButton btnStartPurchase, MaterialButton btnSubmitCoupon,
      LinearLayout clCouponPanel, LinearLayout clPortalPanel, View divider2,
      TextInputLayout etCouponValue, RecyclerView rcDialogPortals, TextInputEditText tiCouponValue,
      TextView tvCouponTitle, TextView tvCurrentCredit, TextView tvPortalTitle, View vCouponSelector,
      View vPortalSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPicker1 = btnPicker1;
    this.btnPicker2 = btnPicker2;
    this.btnPicker3 = btnPicker3;
    this.btnPicker4 = btnPicker4;
    this.btnPicker5 = btnPicker5;
    this.btnSelectCoupon = btnSelectCoupon;
    this.btnSelectPortal = btnSelectPortal;
    this.btnStartPurchase = btnStartPurchase;
    this.btnSubmitCoupon = btnSubmitCoupon;
    this.clCouponPanel = clCouponPanel;
    this.clPortalPanel = clPortalPanel;
    this.divider2 = divider2;
    this.etCouponValue = etCouponValue;
    this.rcDialogPortals = rcDialogPortals;
    this.tiCouponValue = tiCouponValue;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCurrentCredit = tvCurrentCredit;
    this.tvPortalTitle = tvPortalTitle;
    this.vCouponSelector = vCouponSelector;
    this.vPortalSelector = vPortalSelector;
  }

  /**
   * Implemented by the subclass; passing null clears the stored model.
   */
  public abstract void setViewmodel(@Nullable CreditAddViewModel viewmodel);

  @Nullable
  public CreditAddViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflating with no parent drops the root's layout_* attributes until the view is added to a
   * container.
   */
  @NonNull
  public static DialogAddCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddCreditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overloads without a component argument; component may be null.
   */
  @NonNull
  @Deprecated
  public static DialogAddCreditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddCreditBinding>inflateInternal(inflater, R.layout.dialog_add_credit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAddCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddCreditBinding>inflateInternal(inflater, R.layout.dialog_add_credit, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_add_credit, using the default component.
   */
  public static DialogAddCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding.bind result to this binding type.
   */
  @Deprecated
  public static DialogAddCreditBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddCreditBinding)bind(component, view, R.layout.dialog_add_credit);
  }
}
