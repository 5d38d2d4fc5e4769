/*
 * Typed holder for the 13 views of the fragment_send_pick_mode layout, carrying the same
 * PrescriptionViewModel variable as the send-screen binding. Instances come from the static
 * inflate methods, which inflate that layout through ViewDataBinding, or from bind, which wraps a
 * root that already exists. The subclass that fills the fields also implements setViewmodel. Each
 * view field is assigned once in the constructor, and mViewmodel stays null until setViewmodel
 * writes it.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModel;

public abstract class FragmentSendPickModeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ColRoot;

  @NonNull
  public final AppCompatTextView TvNumberPrescription;

  @NonNull
  public final AppBarLayout actionbar;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialCardView btnMode1;

  @NonNull
  public final MaterialCardView btnMode2Salamat;

  @NonNull
  public final MaterialCardView btnMode2Tamin;

  @NonNull
  public final MaterialCardView btnMode3;

  @NonNull
  public final LinearLayout clContainerPickMode;

  @NonNull
  public final LinearLayout clContainerPickTag;

  @NonNull
  public final LinearLayout clMainContainer;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RecyclerView rcTagPicker;

  @Bindable
  protected PrescriptionViewModel mViewmodel;

  /**
   * The subclass must pass the views in this parameter order, since each is stored under the field
   * of the same name without any check.
   */
  protected FragmentSendPickModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ColRoot, AppCompatTextView TvNumberPrescription, AppBarLayout actionbar,
      AppCompatImageView btnClose, MaterialCardView btnMode1, MaterialCardView btnMode2Salamat,
      MaterialCardView btnMode2Tamin, MaterialCardView btnMode3, LinearLayout clContainerPickMode,
      LinearLayout clContainerPickTag, LinearLayout clMainContainer, ImageView imageView4,
      RecyclerView rcTagPicker) {
    // The base class takes the component, the root and the observable-field count before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ColRoot = ColRoot;
    this.TvNumberPrescription = TvNumberPrescription;
    this.actionbar = actionbar;
    this.btnClose = btnClose;
    this.btnMode1 = btnMode1;
    this.btnMode2Salamat = btnMode2Salamat;
    this.btnMode2Tamin = btnMode2Tamin;
    this.btnMode3 = btnMode3;
    this.clContainerPickMode = clContainerPickMode;
    this.clContainerPickTag = clContainerPickTag;
    this.clMainContainer = clMainContainer;
    this.imageView4 = imageView4;
    this.rcTagPicker = rcTagPicker;
  }

  /**
   * Abstract: the concrete binding decides whether setting the view model also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable PrescriptionViewModel viewmodel);

  @Nullable
  public PrescriptionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSendPickModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSendPickModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_send_pick_mode into root, attaching only when attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.<FragmentSendPickModeBinding>inflateInternal(inflater, R.layout.fragment_send_pick_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendPickModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached until the caller adds it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSendPickModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching leave the root unattached; the component is forwarded
    // unchanged.
    return ViewDataBinding.<FragmentSendPickModeBinding>inflateInternal(inflater, R.layout.fragment_send_pick_mode, null, false, component);
  }

  public static FragmentSendPickModeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_send_pick_mode layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSendPickModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and narrows it to this type.
    return (FragmentSendPickModeBinding)bind(component, view, R.layout.fragment_send_pick_mode);
  }
}
