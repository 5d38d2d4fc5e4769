/*
 * Gives typed access to the views of the dialog_checkout_request layout and holds a
 * PharmaciesDashboardViewModel as its one bindable variable. Every static inflate and bind method
 * passes R.layout.dialog_checkout_request to the ViewDataBinding helpers. When no component is
 * given, they use DataBindingUtil's default component. The concrete subclass hands in the three
 * views through the protected constructor and implements setViewmodel, so this type only stores
 * and exposes them.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.pharmacyDashboard.PharmaciesDashboardViewModel;

@SuppressWarnings("unchecked")
public abstract class DialogCheckoutRequestBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputLayout edtDescription;

  @NonNull
  public final TextInputEditText tiNumber;

  /**
   * Written by the subclass's setViewmodel and read back by getViewmodel. It stays null until a
   * view model is set.
   */
  @Bindable
  protected PharmaciesDashboardViewModel mViewmodel;

  protected DialogCheckoutRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, TextInputLayout edtDescription, TextInputEditText tiNumber) {
    // The local field count sizes ViewDataBinding's tracking of observable fields. The subclass
    // passes 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtDescription = edtDescription;
    this.tiNumber = tiNumber;
  }

  public abstract void setViewmodel(@Nullable PharmaciesDashboardViewModel viewmodel);

  @Nullable
  public PharmaciesDashboardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogCheckoutRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckoutRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and wraps it in its binding. With attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return ViewDataBinding.<DialogCheckoutRequestBinding>inflateInternal(inflater, R.layout.dialog_checkout_request, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckoutRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckoutRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and
    // carries no parent layout parameters.
    return ViewDataBinding.<DialogCheckoutRequestBinding>inflateInternal(inflater, R.layout.dialog_checkout_request, null, false, component);
  }

  public static DialogCheckoutRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckoutRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. The cast expects that view to come from
    // dialog_checkout_request.
    return (DialogCheckoutRequestBinding)bind(component, view, R.layout.dialog_checkout_request);
  }
}
