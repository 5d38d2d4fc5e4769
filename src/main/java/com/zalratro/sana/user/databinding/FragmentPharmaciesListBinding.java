/*
 * Declares the view fields and factory methods for the fragment_pharmacies_list layout. The layout
 * has a search edit text with three image views, a RecyclerView with a text view, and a pick
 * container holding a MaterialButton, an ImageView and a TextView. A subclass passes each view to
 * the protected constructor, which stores it in a public final field, and the subclass implements
 * setViewmodel. The inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view that already exists. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.pharmaciesList.PharmaciesListViewModel;

public abstract class FragmentPharmaciesListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText EdSearchText;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout containerPickPharmacies;

  @NonNull
  public final AppCompatImageView fragmentSearchImgBack;

  @NonNull
  public final RecyclerView fragmentSearchRecMain;

  @NonNull
  public final AppCompatTextView fragmentSearchTvNoting;

  @NonNull
  public final AppCompatImageView imgSearchClose;

  @NonNull
  public final AppCompatImageView imgSearchMic;

  @NonNull
  public final ImageView tvPickedPharmacyArrow;

  @NonNull
  public final TextView tvPickedPharmacyCount;

  @Bindable
  protected PharmaciesListViewModel mViewmodel;

  /**
   * Arguments must come in exactly this order, and each is stored unchanged in the field of the
   * same name. Swapping two arguments of the same type, such as imgSearchClose and imgSearchMic,
   * compiles but wires the wrong view.
   */
  protected FragmentPharmaciesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText EdSearchText, MaterialButton btnNext,
      ConstraintLayout containerPickPharmacies, AppCompatImageView fragmentSearchImgBack,
      RecyclerView fragmentSearchRecMain, AppCompatTextView fragmentSearchTvNoting,
      AppCompatImageView imgSearchClose, AppCompatImageView imgSearchMic,
      ImageView tvPickedPharmacyArrow, TextView tvPickedPharmacyCount) {
    // _localFieldCount goes to ViewDataBinding, which sizes its storage for observed local fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.EdSearchText = EdSearchText;
    this.btnNext = btnNext;
    this.containerPickPharmacies = containerPickPharmacies;
    this.fragmentSearchImgBack = fragmentSearchImgBack;
    this.fragmentSearchRecMain = fragmentSearchRecMain;
    this.fragmentSearchTvNoting = fragmentSearchTvNoting;
    this.imgSearchClose = imgSearchClose;
    this.imgSearchMic = imgSearchMic;
    this.tvPickedPharmacyArrow = tvPickedPharmacyArrow;
    this.tvPickedPharmacyCount = tvPickedPharmacyCount;
  }

  /**
   * The subclass decides whether setting this also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable PharmaciesListViewModel viewmodel);

  @Nullable
  public PharmaciesListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentPharmaciesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set with DataBindingUtil.setDefaultComponent, or
    // null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPharmaciesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentPharmaciesListBinding>inflateInternal(inflater, R.layout.fragment_pharmacies_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPharmaciesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPharmaciesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout parameters are not resolved against any container,
    // and the caller attaches the view.
    return ViewDataBinding.<FragmentPharmaciesListBinding>inflateInternal(inflater, R.layout.fragment_pharmacies_list, null, false, component);
  }

  public static FragmentPharmaciesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPharmaciesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view comes from fragment_pharmacies_list.
    return (FragmentPharmaciesListBinding)bind(component, view, R.layout.fragment_pharmacies_list);
  }
}
