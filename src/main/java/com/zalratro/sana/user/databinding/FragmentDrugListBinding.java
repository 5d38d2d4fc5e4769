/*
 * Holds the drug list layout's back image, add-request button, list and swipe-refresh container,
 * plus the DrugFindViewModel variable that getViewmodel reads. Every inflate and bind overload
 * ends at R.layout.fragment_drug_list. The concrete subclass supplies the views through the
 * protected constructor and decides how setViewmodel stores the model.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;

import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.findDrug.DrugFindViewModel;

/**
 * Typed holder for the views of R.layout.fragment_drug_list. Each final field is assigned once in
 * the constructor and never reassigned.
 */
public abstract class FragmentDrugListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ImgBack;

  @NonNull
  public final MaterialButton btnAddNewRequest;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected DrugFindViewModel mViewmodel;

  /**
   * Views arrive by position in field order; _localFieldCount tells ViewDataBinding how many
   * observable fields to watch, and the subclass passes 0.
   */
  protected FragmentDrugListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ImgBack, MaterialButton btnAddNewRequest, RecyclerView rcList, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgBack = ImgBack;
    this.btnAddNewRequest = btnAddNewRequest;
    this.rcList = rcList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewmodel(@Nullable DrugFindViewModel viewmodel);

  /**
   * Returns whatever setViewmodel last stored, or null before the first call.
   */
  @Nullable
  public DrugFindViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDrugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. With attachToRoot true the new layout is
    // added to root as a child; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrugListBinding>inflateInternal(inflater, R.layout.fragment_drug_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrugListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrugListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root is neither attached nor given layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentDrugListBinding>inflateInternal(inflater, R.layout.fragment_drug_list, null, false, component);
  }

  public static FragmentDrugListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrugListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_drug_list, so the binding
    // found for that layout is of this type.
    return (FragmentDrugListBinding)bind(component, view, R.layout.fragment_drug_list);
  }
}
