/*
 * Declares the typed binding for the scanner fragment layout, exposing its camera container and a
 * ScannerViewModel slot that a subclass fills through setViewmodel. The static inflate and bind
 * helpers all end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_scanner. The
 * non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.scanner.ScannerViewModel;

/**
 * Typed handle on the views of fragment_scanner: llQrcamera is the container the scanner view is
 * added to.
 */
public abstract class FragmentScannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llQrcamera;

  @Bindable
  protected ScannerViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observables to track; the shown subclass passes
   * 0.
   */
  protected FragmentScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llQrcamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQrcamera = llQrcamera;
  }

  public abstract void setViewmodel(@Nullable ScannerViewModel viewmodel);

  @Nullable
  public ScannerViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root as well as being returned
   * through the binding.
   */
  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding already has its views mapped, because inflation goes through the data
    // binding library rather than a plain inflater.
    return ViewDataBinding.<FragmentScannerBinding>inflateInternal(inflater, R.layout.fragment_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is not attached and gets no layout params
    // from a parent.
    return ViewDataBinding.<FragmentScannerBinding>inflateInternal(inflater, R.layout.fragment_scanner, null, false, component);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_scanner layout, because the bind overload
    // names that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScannerBinding)bind(component, view, R.layout.fragment_scanner);
  }
}
