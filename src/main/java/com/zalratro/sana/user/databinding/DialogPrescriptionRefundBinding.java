/*
 * Declares the refund dialog's eight view fields and viewmodel slot, with factories that inflate
 * or bind R.layout.dialog_prescription_refund. DialogPrescriptionRefundBindingImpl resolves the
 * views and hands them to the protected constructor in a fixed order, after which callers use the
 * public final fields directly. Factories without a component argument forward DataBindingUtil's
 * default component to the deprecated overloads, which make the library call.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModel;

public abstract class DialogPrescriptionRefundBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout TvDescription;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final LinearLayout containerDescription;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final MaterialCheckBox mcAccept;

  @NonNull
  public final RecyclerView rcReasons;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @Bindable
  protected PrescriptionViewModel mViewmodel;

  /**
   * Views are positional and stored unchanged. DialogPrescriptionRefundBindingImpl passes slot 5
   * first as TvDescription and slot 1 last as tvMainTitle, so reordering the parameters here needs
   * the same change there.
   */
  protected DialogPrescriptionRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout TvDescription, MaterialButton btnAction,
      LinearLayout containerDescription, TextInputEditText etDescription,
      MaterialCheckBox mcAccept, RecyclerView rcReasons, TextView tvDepositAmount,
      AppCompatTextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TvDescription = TvDescription;
    this.btnAction = btnAction;
    this.containerDescription = containerDescription;
    this.etDescription = etDescription;
    this.mcAccept = mcAccept;
    this.rcReasons = rcReasons;
    this.tvDepositAmount = tvDepositAmount;
    this.tvMainTitle = tvMainTitle;
  }

  /**
   * Implemented in DialogPrescriptionRefundBindingImpl, where it only stores the reference.
   */
  public abstract void setViewmodel(@Nullable PrescriptionViewModel Viewmodel);

  @Nullable
  public PrescriptionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogPrescriptionRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated view is added to root, and the returned binding's
    // getRoot() is still the dialog's own top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrescriptionRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrescriptionRefundBinding>inflateInternal(inflater, R.layout.dialog_prescription_refund, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrescriptionRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrescriptionRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view comes back detached, so the caller must add getRoot()
    // to a container.
    return ViewDataBinding.<DialogPrescriptionRefundBinding>inflateInternal(inflater, R.layout.dialog_prescription_refund, null, false, component);
  }

  public static DialogPrescriptionRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrescriptionRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and narrows the library's ViewDataBinding result to
    // this type.
    return (DialogPrescriptionRefundBinding)bind(component, view, R.layout.dialog_prescription_refund);
  }
}
