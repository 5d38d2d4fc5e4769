/*
 * Declares the fifteen view references of fragment_profile and a ProfileViewModel slot, with
 * static inflate and bind factories. The constructor stores each view in its field. Overloads
 * without a component forward to deprecated ones using DataBindingUtil's default component, and
 * those pass R.layout.fragment_profile to ViewDataBinding to build the concrete binding. Every
 * view type is written with its full package.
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

import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.profile.ProfileViewModel;

/**
 * Abstract binding for R.layout.fragment_profile. Each final field is a view with an id; the constructor
 * takes them in field order (upper-case names first), as the Impl casts them.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * This field's name equals the simple name of its type. Java lets a variable obscure a type with
   * the same simple name, so the type is written with its full package here and in the constructor
   * to stay unambiguous.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ConstraintLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ImgBack;

  /**
   * A CircleImageView from an external library rather than a platform or AndroidX view.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView ImgProfile;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView TvPrescriptionCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView TvUsername;

  /**
   * Declared as an AppCompatTextView, so only TextView and View methods are available on it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activityProfileBtnEditProfile;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat activityProfileCompleteProfile;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat activityProfileLinManageScore;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat activityProfileLinRules;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnAddNewReferQR;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnSubmitRefer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerAddRefer;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat containerPoints;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etAddReferCode;

  /**
   * This field is a TextInputLayout, not an edit text; etAddReferCode is the TextInputEditText
   * field.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout etRefer;

  /**
   * Assigned by the subclass's setViewmodel; getViewmodel returns it unchanged, and it is null
   * until then.
   */
  @Bindable
  protected ProfileViewModel mViewmodel;

  /**
   * Order matters: the subclass passes views by position. Neighbouring parameters of the same
   * type, such as the three LinearLayoutCompat ones, would be swapped silently if reordered.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout ConstraintLayout,
      androidx.appcompat.widget.AppCompatImageView ImgBack,
      de.hdodenhof.circleimageview.CircleImageView ImgProfile,
      androidx.appcompat.widget.AppCompatTextView TvPrescriptionCount,
      androidx.appcompat.widget.AppCompatTextView TvUsername,
      androidx.appcompat.widget.AppCompatTextView activityProfileBtnEditProfile,
      androidx.appcompat.widget.LinearLayoutCompat activityProfileCompleteProfile,
      androidx.appcompat.widget.LinearLayoutCompat activityProfileLinManageScore,
      androidx.appcompat.widget.LinearLayoutCompat activityProfileLinRules,
      androidx.appcompat.widget.AppCompatImageView btnAddNewReferQR,
      androidx.appcompat.widget.AppCompatImageView btnSubmitRefer,
      androidx.constraintlayout.widget.ConstraintLayout containerAddRefer,
      androidx.appcompat.widget.LinearLayoutCompat containerPoints,
      com.google.android.material.textfield.TextInputEditText etAddReferCode,
      com.google.android.material.textfield.TextInputLayout etRefer) {
    // The base class receives the field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ConstraintLayout = ConstraintLayout;
    this.ImgBack = ImgBack;
    this.ImgProfile = ImgProfile;
    this.TvPrescriptionCount = TvPrescriptionCount;
    this.TvUsername = TvUsername;
    this.activityProfileBtnEditProfile = activityProfileBtnEditProfile;
    this.activityProfileCompleteProfile = activityProfileCompleteProfile;
    this.activityProfileLinManageScore = activityProfileLinManageScore;
    this.activityProfileLinRules = activityProfileLinRules;
    this.btnAddNewReferQR = btnAddNewReferQR;
    this.btnSubmitRefer = btnSubmitRefer;
    this.containerAddRefer = containerAddRefer;
    this.containerPoints = containerPoints;
    this.etAddReferCode = etAddReferCode;
    this.etRefer = etRefer;
  }

  /**
   * Abstract: the concrete binding decides what setting a model does.
   */
  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Passing attachToRoot as true adds the inflated view to root.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding creates, and the generic argument
    // types the result.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is neither attached nor given a container's layout parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * view must be the root of a fragment_profile that is already inflated.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id and casts it to this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
