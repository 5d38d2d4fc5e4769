/*
 * Declares the typed handle for the prescription list layout. It holds one public final field per
 * view with an ID, filled once by the constructor from views a subclass pulls out of the inflated
 * tree, plus an optional PrescriptionViewModel variable. The static inflate and bind methods are
 * the entry points. Each one ends in ViewDataBinding.inflateInternal or the bind helper with
 * R.layout.fragment_prescription_list, using DataBindingUtil's default component unless a
 * component is passed. Storing the model is left to the subclass through the abstract
 * setViewmodel, while getViewmodel reads the shared mViewmodel field.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModel;

/**
 * Abstract so that a subclass supplies setViewmodel and the ViewDataBinding rebind methods. Every
 * inflate and bind overload returns this type.
 */
public abstract class FragmentPrescriptionListBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so it refers to the same view
   * for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView ImgActive;

  @NonNull
  public final AppCompatImageView ImgArchive;

  @NonNull
  public final AppCompatTextView TvArchive;

  @NonNull
  public final AppCompatTextView TvPrescriptionActive;

  @NonNull
  public final View ViBackgroundActive;

  @NonNull
  public final View ViBackgroundArchive;

  @NonNull
  public final FrameLayout ViewActive;

  @NonNull
  public final FrameLayout ViewArchive;

  @NonNull
  public final LinearLayoutCompat activityPrescriptionMeLinArchive;

  @NonNull
  public final LinearLayoutCompat activityPrescriptionMeLinPrescriptionActive;

  @NonNull
  public final LinearLayoutCompat btnAddNewPrescription;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnMicSearch;

  @NonNull
  public final MaterialButton btnStartSearch;

  @NonNull
  public final FrameLayout btnTabActive;

  @NonNull
  public final FrameLayout btnTabArchive;

  @NonNull
  public final AppCompatImageView btnToggleSearchMode;

  @NonNull
  public final LinearLayoutCompat clMainTabPanel;

  @NonNull
  public final LinearLayoutCompat clSearchTabPanel;

  @NonNull
  public final LinearLayoutCompat emptyListBoxActive;

  @NonNull
  public final LinearLayoutCompat emptyListBoxArchive;

  @NonNull
  public final AppCompatEditText etSearchValue;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recMain;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @Bindable
  protected PrescriptionViewModel mViewmodel;

  /**
   * The views are matched by position: a subclass must pass them in exactly this order, so
   * reordering parameters here means reordering its casts. _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected FragmentPrescriptionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ImgActive, AppCompatImageView ImgArchive,
      AppCompatTextView TvArchive, AppCompatTextView TvPrescriptionActive, View ViBackgroundActive,
      View ViBackgroundArchive, FrameLayout ViewActive, FrameLayout ViewArchive,
      LinearLayoutCompat activityPrescriptionMeLinArchive,
      LinearLayoutCompat activityPrescriptionMeLinPrescriptionActive,
      LinearLayoutCompat btnAddNewPrescription, AppCompatImageView btnClose,
      AppCompatImageView btnMicSearch, MaterialButton btnStartSearch, FrameLayout btnTabActive,
      FrameLayout btnTabArchive, AppCompatImageView btnToggleSearchMode,
      LinearLayoutCompat clMainTabPanel, LinearLayoutCompat clSearchTabPanel,
      LinearLayoutCompat emptyListBoxActive, LinearLayoutCompat emptyListBoxArchive,
      AppCompatEditText etSearchValue, ProgressBar pbLoading, RecyclerView recMain,
      SwipeRefreshLayout refreshLayout, AppCompatTextView tvPageTitle) {
    // Must come first by Java rules, so the base class is set up before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgActive = ImgActive;
    this.ImgArchive = ImgArchive;
    this.TvArchive = TvArchive;
    this.TvPrescriptionActive = TvPrescriptionActive;
    this.ViBackgroundActive = ViBackgroundActive;
    this.ViBackgroundArchive = ViBackgroundArchive;
    this.ViewActive = ViewActive;
    this.ViewArchive = ViewArchive;
    this.activityPrescriptionMeLinArchive = activityPrescriptionMeLinArchive;
    this.activityPrescriptionMeLinPrescriptionActive = activityPrescriptionMeLinPrescriptionActive;
    this.btnAddNewPrescription = btnAddNewPrescription;
    this.btnClose = btnClose;
    this.btnMicSearch = btnMicSearch;
    this.btnStartSearch = btnStartSearch;
    this.btnTabActive = btnTabActive;
    this.btnTabArchive = btnTabArchive;
    this.btnToggleSearchMode = btnToggleSearchMode;
    this.clMainTabPanel = clMainTabPanel;
    this.clSearchTabPanel = clSearchTabPanel;
    this.emptyListBoxActive = emptyListBoxActive;
    this.emptyListBoxArchive = emptyListBoxArchive;
    this.etSearchValue = etSearchValue;
    this.pbLoading = pbLoading;
    this.recMain = recMain;
    this.refreshLayout = refreshLayout;
    this.tvPageTitle = tvPageTitle;
  }

  /**
   * Left abstract, so how the model is stored and whether a rebind follows depend on the subclass.
   */
  public abstract void setViewmodel(@Nullable PrescriptionViewModel Viewmodel);

  @Nullable
  public PrescriptionViewModel getViewmodel() {
    // Returns null before any model is set, or after null is set.
    return mViewmodel;
  }

  @NonNull
  public static FragmentPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the component-only overload, which inflates with no parent and attachToRoot
    // false, so parent layout params are not applied.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view. When attachToRoot is true, the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads take the component as a plain Object and hand it straight to
    // inflateInternal along with this layout's resource id.
    return ViewDataBinding.<FragmentPrescriptionListBinding>inflateInternal(inflater, R.layout.fragment_prescription_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the view is built standalone and the caller must add it to a
    // parent.
    return ViewDataBinding.<FragmentPrescriptionListBinding>inflateInternal(inflater, R.layout.fragment_prescription_list, null, false, component);
  }

  @NonNull
  public static FragmentPrescriptionListBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as one from a fragment's own inflation, rather
    // than inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescriptionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper is given this layout's resource id, and its result is cast to this type.
    return (FragmentPrescriptionListBinding)bind(component, view, R.layout.fragment_prescription_list);
  }
}
