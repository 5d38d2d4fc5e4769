/*
 * Declares the typed holder for the dialog_prescription_reject layout. Six final fields expose
 * views from the inflated tree, and one bindable slot holds a PrescriptionViewModel. Every static
 * inflate and bind factory ends in ViewDataBinding, which inflates or wraps the layout and creates
 * the concrete subclass that fills these fields through the protected constructor. How a view
 * model assignment is stored and acted on is left to that subclass.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModel;

public abstract class DialogPrescriptionRejectBinding extends ViewDataBinding {
  @Bindable
  protected PrescriptionViewModel mViewmodel;

  public final TextInputLayout TvDescription;

  public final MaterialButton btnAction;

  public final LinearLayout containerDescription;

  public final TextInputEditText etDescription;

  public final RecyclerView rcReasons;

  public final AppCompatTextView tvMainTitle;

  /**
   * The concrete binding calls this after it has located each view. The int is the number of
   * observable fields the binding tracks, and it goes straight to ViewDataBinding.
   */
  protected DialogPrescriptionRejectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout TvDescription, MaterialButton btnAction, LinearLayout containerDescription,
      TextInputEditText etDescription, RecyclerView rcReasons, AppCompatTextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TvDescription = TvDescription;
    this.btnAction = btnAction;
    this.containerDescription = containerDescription;
    this.etDescription = etDescription;
    this.rcReasons = rcReasons;
    this.tvMainTitle = tvMainTitle;
  }

  public abstract void setViewmodel(@Nullable PrescriptionViewModel viewmodel);

  @Nullable
  public PrescriptionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogPrescriptionRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrescriptionRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns its binding. With
    // attachToRoot true, the root view is also added to the given parent.
    return ViewDataBinding.<DialogPrescriptionRejectBinding>inflateInternal(inflater, R.layout.dialog_prescription_reject, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrescriptionRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrescriptionRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the root gets no parent-derived layout
    // params and the caller must add it to a dialog or container itself.
    return ViewDataBinding.<DialogPrescriptionRejectBinding>inflateInternal(inflater, R.layout.dialog_prescription_reject, null, false, component);
  }

  @NonNull
  public static DialogPrescriptionRejectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrescriptionRejectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_prescription_reject, so that its binding
    // is of this type.
    return (DialogPrescriptionRejectBinding)bind(component, view, R.layout.dialog_prescription_reject);
  }
}
