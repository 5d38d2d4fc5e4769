/*
 * Declares the fifteen view references of fragment_map and the MapViewModel slot, plus static
 * factories. Each inflate or bind overload without a component delegates to its deprecated twin,
 * passing DataBindingUtil's default component. The twins hand the layout id to ViewDataBinding,
 * which creates the concrete binding. The constructor only stores the views it is given; the
 * subclass decides which view goes to which parameter.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.map.MapViewModel;

/**
 * Holds view references for R.layout.fragment_map (the map screen): final fields and an abstract
 * setViewmodel.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, so its reference never changes
   * for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnMyLocation;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCheckBox cbShowOpensOnly;

  @NonNull
  public final LinearLayout clPharmacies;

  @NonNull
  public final LinearLayout clPoint;

  @NonNull
  public final LinearLayout clSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rcPharmacies;

  @NonNull
  public final RecyclerView rcSearchResult;

  @NonNull
  public final AppCompatTextView tvMapTitle;

  @NonNull
  public final TextView tvPickedCount;

  @NonNull
  public final TextView tvPointAddress;

  @NonNull
  public final TextView tvPointTitle;

  /**
   * Null until setViewmodel is called; this class never assigns it.
   */
  @Bindable
  protected MapViewModel mViewmodel;

  /**
   * The parameter order must match the arguments the subclass passes from its bindings array.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, MaterialButton btnMyLocation, AppCompatImageView btnSearch,
      MaterialButton btnSubmit, MaterialCheckBox cbShowOpensOnly, LinearLayout clPharmacies,
      LinearLayout clPoint, LinearLayout clSearch, AppCompatEditText etSearch,
      RecyclerView rcPharmacies, RecyclerView rcSearchResult, AppCompatTextView tvMapTitle,
      TextView tvPickedCount, TextView tvPointAddress, TextView tvPointTitle) {
    // The base class receives the component, root and field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMyLocation = btnMyLocation;
    this.btnSearch = btnSearch;
    this.btnSubmit = btnSubmit;
    this.cbShowOpensOnly = cbShowOpensOnly;
    this.clPharmacies = clPharmacies;
    this.clPoint = clPoint;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.rcPharmacies = rcPharmacies;
    this.rcSearchResult = rcSearchResult;
    this.tvMapTitle = tvMapTitle;
    this.tvPickedCount = tvPickedCount;
    this.tvPointAddress = tvPointAddress;
    this.tvPointTitle = tvPointTitle;
  }

  /**
   * The concrete subclass decides what setting the model does; getViewmodel returns whatever that
   * subclass stored in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  /**
   * Reads the protected field directly, with no lock and no rebind.
   */
  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates with the default component; passing attachToRoot as true adds the new view to root.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding type, and the generic type argument
    // types the result.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  /**
   * Binds to a view that is already inflated, which must be the root of fragment_map.
   */
  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding class up by R.layout.fragment_map and casts the result to this type.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
