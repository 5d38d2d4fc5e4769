/*
 * Exposes the home screen's views with ids together with the HomeViewModel variable. These include
 * the DrawerLayout and its NavigationView, the app-bar container with its menu and profile images,
 * and the banner slider. There are also the shimmer container and the MaterialCardView entries
 * named for prescriptions, pharmacies and requests. The inflate and bind overloads all resolve to
 * R.layout.fragment_home. The concrete subclass supplies the 34 views through the protected
 * constructor and implements setViewmodel, and getViewmodel returns the stored field.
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
import com.zalratro.sana.user.ui.home.HomeViewModel;

/**
 * Abstract binding for R.layout.fragment_home. Each final field is a view of the layout; the
 * constructor takes them in field order (upper-case names first), as FragmentHomeBindingImpl casts them.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * ImgMenuNavigation is an AppCompatImageView, and ImgProfile a CircleImageView from
   * de.hdodenhof, which draws its bitmap cropped to a circle.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ImgMenuNavigation;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView ImgProfile;

  @NonNull
  public final com.google.android.material.card.MaterialCardView btnMyPrescriptions;

  @NonNull
  public final com.google.android.material.card.MaterialCardView btnNoPresc;

  @NonNull
  public final com.google.android.material.card.MaterialCardView btnNormalPresc;

  @NonNull
  public final com.google.android.material.card.MaterialCardView btnPickRefPharmacy;

  @NonNull
  public final com.google.android.material.card.MaterialCardView btnRefPharmacy;

  @NonNull
  public final com.google.android.material.card.MaterialCardView btnSearchPharmacy;

  @NonNull
  public final com.google.android.material.card.MaterialCardView btnSend;

  @NonNull
  public final com.google.android.material.card.MaterialCardView btnSendBeautyReq;

  @NonNull
  public final com.google.android.material.card.MaterialCardView btnSendMedicalTools;

  /**
   * cl22 and cl33 are plain LinearLayouts, while clAppBar is a ConstraintLayout and clSlider a
   * MaterialCardView, so the shared cl prefix does not tell the type.
   */
  @NonNull
  public final android.widget.LinearLayout cl22;

  @NonNull
  public final android.widget.LinearLayout cl33;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAppBar;

  @NonNull
  public final com.google.android.material.card.MaterialCardView clSlider;

  /**
   * Opening or closing the drawer goes through this DrawerLayout, for example openDrawer or
   * closeDrawer with a gravity.
   */
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final ss.com.bannerslider.Slider homeSlider;

  @NonNull
  public final android.widget.ImageView imageView2;

  @NonNull
  public final android.widget.ImageView imgBtnProfile3;

  @NonNull
  public final android.widget.ImageView imgMessages2;

  @NonNull
  public final android.widget.ImageView imgMizabanan;

  @NonNull
  public final android.widget.ImageView imgPhLogo;

  @NonNull
  public final android.widget.ImageView imgRef;

  @NonNull
  public final android.widget.ImageView imgTmp1;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mainMenuLayout;

  /**
   * Menu item taps on this NavigationView are delivered through setNavigationItemSelectedListener.
   */
  @NonNull
  public final com.google.android.material.navigation.NavigationView navView;

  @NonNull
  public final android.widget.TextView refPhName;

  /**
   * RoundRectView from the shapeofview library clips its child to a rounded rectangle.
   */
  @NonNull
  public final io.github.florent37.shapeofview.shapes.RoundRectView rrv3;

  /**
   * ShimmerFrameLayout animates a shimmer over its content while shimmering; stopShimmer or hiding
   * the view ends the effect.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerStatus;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView tvPhHint;

  @NonNull
  public final android.widget.TextView tvRefHint;

  @NonNull
  public final android.widget.TextView tvT1;

  @Bindable
  protected HomeViewModel mViewmodel;

  /**
   * Arguments are positional and must follow field order. Nine MaterialCardView parameters run
   * from btnMyPrescriptions to btnSendMedicalTools, and seven ImageView parameters from imageView2
   * to imgTmp1. Two swapped neighbours would still compile and bind the wrong views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ImgMenuNavigation,
      de.hdodenhof.circleimageview.CircleImageView ImgProfile,
      com.google.android.material.card.MaterialCardView btnMyPrescriptions,
      com.google.android.material.card.MaterialCardView btnNoPresc,
      com.google.android.material.card.MaterialCardView btnNormalPresc,
      com.google.android.material.card.MaterialCardView btnPickRefPharmacy,
      com.google.android.material.card.MaterialCardView btnRefPharmacy,
      com.google.android.material.card.MaterialCardView btnSearchPharmacy,
      com.google.android.material.card.MaterialCardView btnSend,
      com.google.android.material.card.MaterialCardView btnSendBeautyReq,
      com.google.android.material.card.MaterialCardView btnSendMedicalTools,
      android.widget.LinearLayout cl22,
      android.widget.LinearLayout cl33,
      androidx.constraintlayout.widget.ConstraintLayout clAppBar,
      com.google.android.material.card.MaterialCardView clSlider,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      ss.com.bannerslider.Slider homeSlider,
      android.widget.ImageView imageView2,
      android.widget.ImageView imgBtnProfile3,
      android.widget.ImageView imgMessages2,
      android.widget.ImageView imgMizabanan,
      android.widget.ImageView imgPhLogo,
      android.widget.ImageView imgRef,
      android.widget.ImageView imgTmp1,
      androidx.appcompat.widget.LinearLayoutCompat mainMenuLayout,
      com.google.android.material.navigation.NavigationView navView,
      android.widget.TextView refPhName,
      io.github.florent37.shapeofview.shapes.RoundRectView rrv3,
      com.facebook.shimmer.ShimmerFrameLayout shimmerStatus,
      android.widget.TextView textView,
      android.widget.TextView textView2,
      android.widget.TextView tvPhHint,
      android.widget.TextView tvRefHint,
      android.widget.TextView tvT1) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgMenuNavigation = ImgMenuNavigation;
    this.ImgProfile = ImgProfile;
    this.btnMyPrescriptions = btnMyPrescriptions;
    this.btnNoPresc = btnNoPresc;
    this.btnNormalPresc = btnNormalPresc;
    this.btnPickRefPharmacy = btnPickRefPharmacy;
    this.btnRefPharmacy = btnRefPharmacy;
    this.btnSearchPharmacy = btnSearchPharmacy;
    this.btnSend = btnSend;
    this.btnSendBeautyReq = btnSendBeautyReq;
    this.btnSendMedicalTools = btnSendMedicalTools;
    this.cl22 = cl22;
    this.cl33 = cl33;
    this.clAppBar = clAppBar;
    this.clSlider = clSlider;
    this.drawerLayout = drawerLayout;
    this.homeSlider = homeSlider;
    this.imageView2 = imageView2;
    this.imgBtnProfile3 = imgBtnProfile3;
    this.imgMessages2 = imgMessages2;
    this.imgMizabanan = imgMizabanan;
    this.imgPhLogo = imgPhLogo;
    this.imgRef = imgRef;
    this.imgTmp1 = imgTmp1;
    this.mainMenuLayout = mainMenuLayout;
    this.navView = navView;
    this.refPhName = refPhName;
    this.rrv3 = rrv3;
    this.shimmerStatus = shimmerStatus;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvPhHint = tvPhHint;
    this.tvRefHint = tvRefHint;
    this.tvT1 = tvT1;
  }

  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  /**
   * Null until setViewmodel is first called.
   */
  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the inflated layout is added
    // to root; with false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit component supplies instance binding adapters; a null component leaves only
    // static ones.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the layout is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from R.layout.fragment_home, whose binding is this class.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
