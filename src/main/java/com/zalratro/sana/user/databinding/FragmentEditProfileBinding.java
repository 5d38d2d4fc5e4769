/*
 * Exposes the edit-profile screen's views together with the EditProfileViewModel variable. These
 * are the confirm text, the close image, and the profile picture with its change-image text. They
 * also include the first-name, last-name, national-code and phone inputs and the gender, province
 * and city spinners. The inflate and bind overloads all resolve to R.layout.fragment_edit_profile.
 * The subclass hands in every view through the protected constructor and implements setViewmodel,
 * while getViewmodel only reads the stored field.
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
import com.zalratro.sana.user.ui.profile.EditProfileViewModel;

/**
 * Abstract binding for R.layout.fragment_edit_profile. Each final field is a view with an id; the constructor
 * takes them in field order (upper-case names first), as the Impl casts them.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView BtnConfirm;

  /**
   * The first three TextInputLayout wrappers each have their inner TextInputEditText exposed
   * below. EdtPhoneNumber has none here, so its text has to be reached through the layout, for
   * example with getEditText().
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout EdtFirstName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout EdtLastName;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout EdtNationalCode;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout EdtPhoneNumber;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView ImgProfile;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner SpCity;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner SpGender;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner SpProvince;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView TvChangeImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView activityEditProfileImgClose;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText activityEdtProfileFirstName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText activityEdtProfileLastName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText activityEdtProfileNationalCode;

  @NonNull
  public final android.widget.LinearLayout containerImage;

  @NonNull
  public final android.widget.ScrollView scrollInfo;

  @Bindable
  protected EditProfileViewModel mViewmodel;

  /**
   * Arguments are positional. The three AppCompatSpinner parameters (SpCity, SpGender, SpProvince)
   * share a type, as do the four TextInputLayouts and the three TextInputEditTexts. Two of them
   * swapped by a caller would still compile but bind the wrong views.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView BtnConfirm,
      com.google.android.material.textfield.TextInputLayout EdtFirstName,
      com.google.android.material.textfield.TextInputLayout EdtLastName,
      com.google.android.material.textfield.TextInputLayout EdtNationalCode,
      com.google.android.material.textfield.TextInputLayout EdtPhoneNumber,
      de.hdodenhof.circleimageview.CircleImageView ImgProfile,
      androidx.appcompat.widget.AppCompatSpinner SpCity,
      androidx.appcompat.widget.AppCompatSpinner SpGender,
      androidx.appcompat.widget.AppCompatSpinner SpProvince,
      androidx.appcompat.widget.AppCompatTextView TvChangeImg,
      androidx.appcompat.widget.AppCompatImageView activityEditProfileImgClose,
      com.google.android.material.textfield.TextInputEditText activityEdtProfileFirstName,
      com.google.android.material.textfield.TextInputEditText activityEdtProfileLastName,
      com.google.android.material.textfield.TextInputEditText activityEdtProfileNationalCode,
      android.widget.LinearLayout containerImage,
      android.widget.ScrollView scrollInfo) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.BtnConfirm = BtnConfirm;
    this.EdtFirstName = EdtFirstName;
    this.EdtLastName = EdtLastName;
    this.EdtNationalCode = EdtNationalCode;
    this.EdtPhoneNumber = EdtPhoneNumber;
    this.ImgProfile = ImgProfile;
    this.SpCity = SpCity;
    this.SpGender = SpGender;
    this.SpProvince = SpProvince;
    this.TvChangeImg = TvChangeImg;
    this.activityEditProfileImgClose = activityEditProfileImgClose;
    this.activityEdtProfileFirstName = activityEdtProfileFirstName;
    this.activityEdtProfileLastName = activityEdtProfileLastName;
    this.activityEdtProfileNationalCode = activityEdtProfileNationalCode;
    this.containerImage = containerImage;
    this.scrollInfo = scrollInfo;
  }

  public abstract void setViewmodel(@Nullable EditProfileViewModel viewmodel);

  /**
   * Null until setViewmodel is first called, or after it is called with null.
   */
  @Nullable
  public EditProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the layout is added to root;
    // with false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: nothing is attached, and the root's layout attributes have no
    // parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Binds an already inflated view tree instead of inflating a new one.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.fragment_edit_profile, whose binding is
    // this class.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
