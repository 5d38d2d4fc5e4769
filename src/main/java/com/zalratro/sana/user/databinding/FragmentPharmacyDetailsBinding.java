/*
 * Declares the typed view fields and the viewmodel slot of the pharmacy details layout, plus
 * static factories that inflate or bind that layout. Each factory ends in one of two calls:
 * inflateInternal with R.layout.fragment_pharmacy_details, or the base bind with the same layout
 * id. When no component is given, the factories use DataBindingUtil's default component. A
 * concrete subclass supplies the views through the protected constructor and implements
 * setViewmodel, while getViewmodel reads the shared mViewmodel field.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.pharmacyDetails.PharmacyDetailsViewModel;

public abstract class FragmentPharmacyDetailsBinding extends ViewDataBinding {
  /**
   * Each public view field is final and is set once from the matching constructor argument.
   */
  public final AppCompatImageView ImgStatus;

  public final AppCompatImageView ImgTitle;

  public final AppCompatImageView ImgTitleBlink;

  public final AppCompatTextView TvAddress;

  public final AppCompatTextView TvDoctorName;

  public final AppCompatTextView TvPharamcyStatus;

  public final AppCompatTextView TvPharmacyNumber;

  public final AppCompatTextView TvRecivePrescription;

  public final AppCompatTextView TvTimToClosePharamcy;

  public final AppCompatTextView TvTimeAccept;

  public final AppCompatTextView TvTimeConditional;

  public final AppCompatTextView TvTimeDeliver;

  public final AppCompatTextView TvTimeOpen;

  public final AppCompatTextView TvTypePharamcy;

  public final AppCompatTextView TvVisitProfile;

  /**
   * Typed as plain View, so callers get no widget-specific methods through this field.
   */
  public final View ViewLineRoute;

  public final AppBarLayout activityDetailPharmacyAppbarLayout;

  public final AppCompatImageView activityDetailPharmacyImgBack;

  public final AppCompatImageView activityDetailPharmacyImgNavigationMenu;

  public final AppCompatImageView activityDetailPharmacyImgRoute;

  public final MaterialButton btnSend;

  public final MaterialButton btnSend2;

  public final LinearLayoutCompat clCatTags;

  public final LinearLayoutCompat clInsTags;

  public final MaterialCardView clRateParent;

  public final ConstraintLayout constraintLayout;

  public final ImageView imgStar;

  public final RecyclerView rcvCatTags;

  public final RecyclerView rcvInsurances;

  public final ScrollView scrollView2;

  public final TextView tvRate;

  public final TextView tvTotalRateCount;

  /**
   * Written by the subclass's setViewmodel and read by getViewmodel; it stays null until a
   * viewmodel is set.
   */
  @Bindable
  protected PharmacyDetailsViewModel mViewmodel;

  /**
   * Arguments are positional, and many share the AppCompatTextView type. Swapping two of them
   * would still compile but would wire the wrong view to a field. _localFieldCount is forwarded to
   * ViewDataBinding as the number of observed fields.
   */
  protected FragmentPharmacyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ImgStatus, AppCompatImageView ImgTitle, AppCompatImageView ImgTitleBlink,
      AppCompatTextView TvAddress, AppCompatTextView TvDoctorName, AppCompatTextView TvPharamcyStatus,
      AppCompatTextView TvPharmacyNumber, AppCompatTextView TvRecivePrescription,
      AppCompatTextView TvTimToClosePharamcy, AppCompatTextView TvTimeAccept,
      AppCompatTextView TvTimeConditional, AppCompatTextView TvTimeDeliver,
      AppCompatTextView TvTimeOpen, AppCompatTextView TvTypePharamcy, AppCompatTextView TvVisitProfile,
      View ViewLineRoute, AppBarLayout activityDetailPharmacyAppbarLayout,
      AppCompatImageView activityDetailPharmacyImgBack,
      AppCompatImageView activityDetailPharmacyImgNavigationMenu,
      AppCompatImageView activityDetailPharmacyImgRoute, MaterialButton btnSend, MaterialButton btnSend2,
      LinearLayoutCompat clCatTags, LinearLayoutCompat clInsTags, MaterialCardView clRateParent,
      ConstraintLayout constraintLayout, ImageView imgStar, RecyclerView rcvCatTags,
      RecyclerView rcvInsurances, ScrollView scrollView2, TextView tvRate, TextView tvTotalRateCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgStatus = ImgStatus;
    this.ImgTitle = ImgTitle;
    this.ImgTitleBlink = ImgTitleBlink;
    this.TvAddress = TvAddress;
    this.TvDoctorName = TvDoctorName;
    this.TvPharamcyStatus = TvPharamcyStatus;
    this.TvPharmacyNumber = TvPharmacyNumber;
    this.TvRecivePrescription = TvRecivePrescription;
    this.TvTimToClosePharamcy = TvTimToClosePharamcy;
    this.TvTimeAccept = TvTimeAccept;
    this.TvTimeConditional = TvTimeConditional;
    this.TvTimeDeliver = TvTimeDeliver;
    this.TvTimeOpen = TvTimeOpen;
    this.TvTypePharamcy = TvTypePharamcy;
    this.TvVisitProfile = TvVisitProfile;
    this.ViewLineRoute = ViewLineRoute;
    this.activityDetailPharmacyAppbarLayout = activityDetailPharmacyAppbarLayout;
    this.activityDetailPharmacyImgBack = activityDetailPharmacyImgBack;
    this.activityDetailPharmacyImgNavigationMenu = activityDetailPharmacyImgNavigationMenu;
    this.activityDetailPharmacyImgRoute = activityDetailPharmacyImgRoute;
    this.btnSend = btnSend;
    this.btnSend2 = btnSend2;
    this.clCatTags = clCatTags;
    this.clInsTags = clInsTags;
    this.clRateParent = clRateParent;
    this.constraintLayout = constraintLayout;
    this.imgStar = imgStar;
    this.rcvCatTags = rcvCatTags;
    this.rcvInsurances = rcvInsurances;
    this.scrollView2 = scrollView2;
    this.tvRate = tvRate;
    this.tvTotalRateCount = tvTotalRateCount;
  }

  /**
   * Implemented by the subclass, which decides whether assigning the viewmodel leads to any
   * rebind.
   */
  public abstract void setViewmodel(@Nullable PharmacyDetailsViewModel Viewmodel);

  @Nullable
  public PharmacyDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the details layout. When attachToRoot is true the view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentPharmacyDetailsBinding>inflateInternal(inflater, R.layout.fragment_pharmacy_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attach, so no container layout parameters are applied
    // until the view is added somewhere.
    return ViewDataBinding.<FragmentPharmacyDetailsBinding>inflateInternal(inflater, R.layout.fragment_pharmacy_details, null, false, component);
  }

  @NonNull
  public static FragmentPharmacyDetailsBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPharmacyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with the details layout id, then casts the returned ViewDataBinding to this type.
    return (FragmentPharmacyDetailsBinding)bind(component, view, R.layout.fragment_pharmacy_details);
  }
}
