/*
 * Gives typed access to the six views of the dialog_prescription_conditional_confirm layout and a
 * PrescriptionViewModel as its one bindable variable. The six views are a TextInputLayout with its
 * TextInputEditText, a MaterialButton, a LinearLayout, a RecyclerView and an AppCompatTextView.
 * Each static inflate and bind overload reaches ViewDataBinding with
 * R.layout.dialog_prescription_conditional_confirm. The overloads without a component use
 * DataBindingUtil's default one. A concrete subclass must supply the views through the protected
 * constructor and implement setViewmodel, because this type declares setViewmodel abstract and
 * only stores what it is given.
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

@SuppressWarnings("unchecked")
public abstract class DialogPrescriptionConditionalConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout TvDescription;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final LinearLayout containerDescription;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final RecyclerView rcHelpers;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  /**
   * Stores the value the subclass's setViewmodel receives. getViewmodel returns null until then.
   */
  @Bindable
  protected PrescriptionViewModel mViewmodel;

  protected DialogPrescriptionConditionalConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout TvDescription, MaterialButton btnAction,
      LinearLayout containerDescription, TextInputEditText etDescription, RecyclerView rcHelpers,
      AppCompatTextView tvMainTitle) {
    // Hands the local field count to ViewDataBinding before the views are stored. The base class
    // uses it to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.TvDescription = TvDescription;
    this.btnAction = btnAction;
    this.containerDescription = containerDescription;
    this.etDescription = etDescription;
    this.rcHelpers = rcHelpers;
    this.tvMainTitle = tvMainTitle;
  }

  public abstract void setViewmodel(@Nullable PrescriptionViewModel viewmodel);

  @Nullable
  public PrescriptionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogPrescriptionConditionalConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so root and attachToRoot
    // keep their LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrescriptionConditionalConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id chooses which view tree inflateInternal builds and which binding it returns.
    // The result is typed through the explicit type argument.
    return ViewDataBinding.<DialogPrescriptionConditionalConfirmBinding>inflateInternal(inflater, R.layout.dialog_prescription_conditional_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrescriptionConditionalConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrescriptionConditionalConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout parameters are
    // left for the dialog or container to set.
    return ViewDataBinding.<DialogPrescriptionConditionalConfirmBinding>inflateInternal(inflater, R.layout.dialog_prescription_conditional_confirm, null, false, component);
  }

  public static DialogPrescriptionConditionalConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrescriptionConditionalConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an inflated view by this layout id. The cast fails if view belongs to
    // a different layout.
    return (DialogPrescriptionConditionalConfirmBinding)bind(component, view, R.layout.dialog_prescription_conditional_confirm);
  }
}
