/*
 * Declares the typed binding surface for the activity_gallery layout: one final field per view
 * with an ID, plus a bindable ProfileViewModel slot. The abstract class only stores references,
 * and a concrete subclass such as ActivityGalleryBindingImpl fills them from the mapped view array
 * and implements setViewmodel. Every inflate overload funnels into inflateInternal with
 * R.layout.activity_gallery. Both bind overloads go into ViewDataBinding.bind, using the default
 * DataBindingUtil component when none is given.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.profile.ProfileViewModel;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the subclass passes slot 0 of its mapped view array here.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final AppCompatImageView ImgBack;

  @NonNull
  public final AppCompatImageView ImgMenuNavigation;

  @NonNull
  public final AppBarLayout activityProfileAppbarLayout;

  @NonNull
  public final TextView notFound;

  @NonNull
  public final RecyclerView rcImages;

  /**
   * Written only by the subclass's setViewmodel; getViewmodel returns it, null until set.
   */
  @Bindable
  protected ProfileViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the
   * implementation passes 0; parameters follow field-name order, not view-slot order.
   */
  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ConstraintLayout, AppCompatImageView ImgBack,
      AppCompatImageView ImgMenuNavigation, AppBarLayout activityProfileAppbarLayout,
      TextView notFound, RecyclerView rcImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ConstraintLayout = ConstraintLayout;
    this.ImgBack = ImgBack;
    this.ImgMenuNavigation = ImgMenuNavigation;
    this.activityProfileAppbarLayout = activityProfileAppbarLayout;
    this.notFound = notFound;
    this.rcImages = rcImages;
  }

  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not applied, and uses the
   * default component.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_gallery, using the default component.
   */
  public static ActivityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
