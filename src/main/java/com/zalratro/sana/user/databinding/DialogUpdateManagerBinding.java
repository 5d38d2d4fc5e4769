/*
 * Declares the typed holder for the dialog_update_manager layout. Four final fields expose a
 * RecyclerView, a ShimmerFrameLayout and two text views, and one bindable slot holds a
 * HomeViewModel. The inflate and bind factories route through ViewDataBinding, which builds the
 * concrete subclass that fills the fields via the protected constructor. Storing the view model is
 * left to that subclass.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.home.HomeViewModel;

public abstract class DialogUpdateManagerBinding extends ViewDataBinding {
  /**
   * Returned by getViewmodel and assigned by the subclass's setViewmodel.
   */
  @Bindable
  protected HomeViewModel mViewmodel;

  public final RecyclerView rcStoreLinks;

  public final ShimmerFrameLayout shimmerStatus;

  public final AppCompatTextView tvVersionOldTitle;

  public final AppCompatTextView tvVersionTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
   * binding passes 0.
   */
  protected DialogUpdateManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcStoreLinks, ShimmerFrameLayout shimmerStatus,
      AppCompatTextView tvVersionOldTitle, AppCompatTextView tvVersionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcStoreLinks = rcStoreLinks;
    this.shimmerStatus = shimmerStatus;
    this.tvVersionOldTitle = tvVersionOldTitle;
    this.tvVersionTitle = tvVersionTitle;
  }

  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogUpdateManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns its binding.
    // attachToRoot decides whether the root is added to that parent or the parent only supplies
    // layout params.
    return ViewDataBinding.<DialogUpdateManagerBinding>inflateInternal(inflater, R.layout.dialog_update_manager, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateManagerBinding>inflateInternal(inflater, R.layout.dialog_update_manager, null, false, component);
  }

  @NonNull
  public static DialogUpdateManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_update_manager; a view from any other layout fails
    // the cast.
    return (DialogUpdateManagerBinding)bind(component, view, R.layout.dialog_update_manager);
  }
}
