/*
 * Declares the views of the pharmacy settings layout and its viewmodel slot, plus static factories
 * for that layout. The viewmodel slot uses the same dashboard viewmodel type as the dashboard
 * binding. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_pharmacy_settings, and every bind overload ends in the base bind with that id.
 * When no component is given, DataBindingUtil's default component is used.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.pharmacyDashboard.PharmaciesDashboardViewModel;

public abstract class FragmentPharmacySettingsBinding extends ViewDataBinding {
  public final AppCompatImageView activityNotificationCenterImgMenuNavigation;

  public final AppCompatImageView btnBack;

  public final AppCompatButton btnSubmitIBAN;

  public final LinearLayoutCompat clNewIBAN;

  public final TextInputEditText inputIBAN;

  public final RecyclerView rcTags;

  public final NestedScrollView rootParent;

  public final TextView submittedCode;

  /**
   * Null until the subclass's setViewmodel stores a value; getViewmodel returns it as is.
   */
  @Bindable
  protected PharmaciesDashboardViewModel mViewmodel;

  /**
   * Assigns each view argument to its final field once. The arguments are positional, so their
   * order must match the subclass's call.
   */
  protected FragmentPharmacySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView activityNotificationCenterImgMenuNavigation, AppCompatImageView btnBack,
      AppCompatButton btnSubmitIBAN, LinearLayoutCompat clNewIBAN, TextInputEditText inputIBAN,
      RecyclerView rcTags, NestedScrollView rootParent, TextView submittedCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityNotificationCenterImgMenuNavigation = activityNotificationCenterImgMenuNavigation;
    this.btnBack = btnBack;
    this.btnSubmitIBAN = btnSubmitIBAN;
    this.clNewIBAN = clNewIBAN;
    this.inputIBAN = inputIBAN;
    this.rcTags = rcTags;
    this.rootParent = rootParent;
    this.submittedCode = submittedCode;
  }

  public abstract void setViewmodel(@Nullable PharmaciesDashboardViewModel Viewmodel);

  @Nullable
  public PharmaciesDashboardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPharmacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPharmacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPharmacySettingsBinding>inflateInternal(inflater, R.layout.fragment_pharmacy_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPharmacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attach set to false, so no container layout parameters are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPharmacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPharmacySettingsBinding>inflateInternal(inflater, R.layout.fragment_pharmacy_settings, null, false, component);
  }

  @NonNull
  public static FragmentPharmacySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPharmacySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view with the settings layout id and casts the result to this type.
    return (FragmentPharmacySettingsBinding)bind(component, view, R.layout.fragment_pharmacy_settings);
  }
}
