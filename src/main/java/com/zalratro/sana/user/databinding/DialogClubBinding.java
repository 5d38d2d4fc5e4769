/*
 * Exposes non-null references to the seven views of the dialog_club layout and a
 * PharmaciesDashboardViewModel as its one bindable variable. The seven views are two
 * MaterialButtons, a TextInputLayout with its TextInputEditText, and three TextViews. Instances
 * come from the static inflate and bind methods, which resolve R.layout.dialog_club through
 * ViewDataBinding. The concrete subclass supplies the views through the protected constructor and
 * implements setViewmodel, so this type keeps no logic of its own beyond storing them.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
public abstract class DialogClubBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton CopyLink;

  @NonNull
  public final MaterialButton btnSendSms;

  @NonNull
  public final TextInputLayout edtNumber;

  @NonNull
  public final TextInputEditText tiNumber;

  @NonNull
  public final TextView tvInsufficient;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvValidSmsCount;

  /**
   * Holds whatever was last passed to setViewmodel. getViewmodel returns null before the first
   * call.
   */
  @Bindable
  protected PharmaciesDashboardViewModel mViewmodel;

  protected DialogClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton CopyLink, MaterialButton btnSendSms, TextInputLayout edtNumber,
      TextInputEditText tiNumber, TextView tvInsufficient, TextView tvLoading,
      TextView tvValidSmsCount) {
    // ViewDataBinding receives the local field count. The concrete subclass passes 0, so no
    // observable fields are registered for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.CopyLink = CopyLink;
    this.btnSendSms = btnSendSms;
    this.edtNumber = edtNumber;
    this.tiNumber = tiNumber;
    this.tvInsufficient = tvInsufficient;
    this.tvLoading = tvLoading;
    this.tvValidSmsCount = tvValidSmsCount;
  }

  public abstract void setViewmodel(@Nullable PharmaciesDashboardViewModel viewmodel);

  @Nullable
  public PharmaciesDashboardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the dialog_club layout id and leaves inflation and view lookup to
    // ViewDataBinding.inflateInternal.
    return ViewDataBinding.<DialogClubBinding>inflateInternal(inflater, R.layout.dialog_club, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached. Whoever adds it, such as a dialog, decides
    // its size.
    return ViewDataBinding.<DialogClubBinding>inflateInternal(inflater, R.layout.dialog_club, null, false, component);
  }

  public static DialogClubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_club, since bind looks the binding up
    // by that layout id.
    return (DialogClubBinding)bind(component, view, R.layout.dialog_club);
  }
}
