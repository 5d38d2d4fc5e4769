/*
 * Declares the view fields and viewmodel slot of the pharmacy-info dialog, with static factories
 * that inflate or bind R.layout.dialog_prescription_details_pharmacy_info through the data binding
 * library. A concrete subclass such as DialogPrescriptionDetailsPharmacyInfoBindingImpl looks the
 * views up and passes them to the protected constructor, which stores them in public final fields
 * that callers use directly. The viewmodel sits in a protected field, is read through getViewmodel
 * and is set through the abstract setViewmodel. Each factory without a component argument forwards
 * to a deprecated overload with DataBindingUtil's default component, and that overload makes the
 * library call.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModel;

public abstract class DialogPrescriptionDetailsPharmacyInfoBinding extends ViewDataBinding {
  /**
   * Every view field is final, set once in the constructor from a view the subclass looked up, and
   * never reassigned.
   */
  @NonNull
  public final MaterialButton btnNavigate;

  @NonNull
  public final MaterialCardView cardStatusParent;

  @NonNull
  public final LinearLayout clMainInfo;

  @NonNull
  public final LinearLayout clMultipleShift;

  /**
   * Typed as a plain TextView, while the other clStatus fields are LinearLayouts, so code that
   * handles the status blocks together cannot treat this one as a container.
   */
  @NonNull
  public final TextView clStatus1;

  @NonNull
  public final LinearLayout clStatus210;

  @NonNull
  public final LinearLayout clStatus3;

  @NonNull
  public final LinearLayout clStatus48;

  @NonNull
  public final LinearLayout clStatus5;

  @NonNull
  public final LinearLayout clStatus7;

  @NonNull
  public final MaterialCardView parentShift1Day1;

  @NonNull
  public final MaterialCardView parentShift1Day2;

  @NonNull
  public final MaterialCardView parentShift1Day3;

  @NonNull
  public final MaterialCardView parentShift2Day1;

  @NonNull
  public final MaterialCardView parentShift2Day2;

  @NonNull
  public final MaterialCardView parentShift2Day3;

  @NonNull
  public final TextView shift1Day1;

  @NonNull
  public final TextView shift1Day2;

  @NonNull
  public final TextView shift1Day3;

  @NonNull
  public final TextView shift2Day1;

  @NonNull
  public final TextView shift2Day2;

  @NonNull
  public final TextView shift2Day3;

  @NonNull
  public final ShimmerFrameLayout shimmerStatus;

  @NonNull
  public final AppCompatImageView statuesIcon;

  @NonNull
  public final AppCompatTextView statuesTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAfterTomorrowDate;

  @NonNull
  public final TextView tvDeliverTime;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvIsAllTimeOpen;

  @NonNull
  public final TextView tvPhName;

  @NonNull
  public final TextView tvPharmacyAcceptTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRejectDescription;

  @NonNull
  public final TextView tvRejectReasons;

  @NonNull
  public final TextView tvTodayDate;

  @NonNull
  public final TextView tvTomorrowDate;

  @Bindable
  protected PrescriptionViewModel mViewmodel;

  /**
   * View parameters are positional and stored unchanged, so a subclass must pass them in exactly
   * this order. Many neighbours share a type, such as the six MaterialCardView shift parents or
   * the run of TextViews at the end, so a swapped pair would still compile and bind the wrong
   * view.
   */
  protected DialogPrescriptionDetailsPharmacyInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNavigate, MaterialCardView cardStatusParent,
      LinearLayout clMainInfo, LinearLayout clMultipleShift, TextView clStatus1,
      LinearLayout clStatus210, LinearLayout clStatus3, LinearLayout clStatus48,
      LinearLayout clStatus5, LinearLayout clStatus7, MaterialCardView parentShift1Day1,
      MaterialCardView parentShift1Day2, MaterialCardView parentShift1Day3,
      MaterialCardView parentShift2Day1, MaterialCardView parentShift2Day2,
      MaterialCardView parentShift2Day3, TextView shift1Day1, TextView shift1Day2,
      TextView shift1Day3, TextView shift2Day1, TextView shift2Day2, TextView shift2Day3,
      ShimmerFrameLayout shimmerStatus, AppCompatImageView statuesIcon,
      AppCompatTextView statuesTitle, TextView tvAddress, TextView tvAfterTomorrowDate,
      TextView tvDeliverTime, TextView tvExpireTime, TextView tvIsAllTimeOpen, TextView tvPhName,
      TextView tvPharmacyAcceptTime, TextView tvPhone, TextView tvRejectDescription,
      TextView tvRejectReasons, TextView tvTodayDate, TextView tvTomorrowDate) {
    // _localFieldCount sizes the parent's table of observed fields;
    // DialogPrescriptionDetailsPharmacyInfoBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigate = btnNavigate;
    this.cardStatusParent = cardStatusParent;
    this.clMainInfo = clMainInfo;
    this.clMultipleShift = clMultipleShift;
    this.clStatus1 = clStatus1;
    this.clStatus210 = clStatus210;
    this.clStatus3 = clStatus3;
    this.clStatus48 = clStatus48;
    this.clStatus5 = clStatus5;
    this.clStatus7 = clStatus7;
    this.parentShift1Day1 = parentShift1Day1;
    this.parentShift1Day2 = parentShift1Day2;
    this.parentShift1Day3 = parentShift1Day3;
    this.parentShift2Day1 = parentShift2Day1;
    this.parentShift2Day2 = parentShift2Day2;
    this.parentShift2Day3 = parentShift2Day3;
    this.shift1Day1 = shift1Day1;
    this.shift1Day2 = shift1Day2;
    this.shift1Day3 = shift1Day3;
    this.shift2Day1 = shift2Day1;
    this.shift2Day2 = shift2Day2;
    this.shift2Day3 = shift2Day3;
    this.shimmerStatus = shimmerStatus;
    this.statuesIcon = statuesIcon;
    this.statuesTitle = statuesTitle;
    this.tvAddress = tvAddress;
    this.tvAfterTomorrowDate = tvAfterTomorrowDate;
    this.tvDeliverTime = tvDeliverTime;
    this.tvExpireTime = tvExpireTime;
    this.tvIsAllTimeOpen = tvIsAllTimeOpen;
    this.tvPhName = tvPhName;
    this.tvPharmacyAcceptTime = tvPharmacyAcceptTime;
    this.tvPhone = tvPhone;
    this.tvRejectDescription = tvRejectDescription;
    this.tvRejectReasons = tvRejectReasons;
    this.tvTodayDate = tvTodayDate;
    this.tvTomorrowDate = tvTomorrowDate;
  }

  /**
   * Abstract here; DialogPrescriptionDetailsPharmacyInfoBindingImpl implements it by storing the
   * value without requesting a rebind.
   */
  public abstract void setViewmodel(@Nullable PrescriptionViewModel Viewmodel);

  @Nullable
  public PrescriptionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogPrescriptionDetailsPharmacyInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; either way a non-null root may
    // supply layout params for the inflated top-level view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrescriptionDetailsPharmacyInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<DialogPrescriptionDetailsPharmacyInfoBinding>inflateInternal(inflater, R.layout.dialog_prescription_details_pharmacy_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrescriptionDetailsPharmacyInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrescriptionDetailsPharmacyInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach leave the view detached with no parent-derived layout
    // params, so the caller must add getRoot() to a container.
    return ViewDataBinding.<DialogPrescriptionDetailsPharmacyInfoBinding>inflateInternal(inflater, R.layout.dialog_prescription_details_pharmacy_info, null, false, component);
  }

  public static DialogPrescriptionDetailsPharmacyInfoBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrescriptionDetailsPharmacyInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this type.
    return (DialogPrescriptionDetailsPharmacyInfoBinding)bind(component, view, R.layout.dialog_prescription_details_pharmacy_info);
  }
}
