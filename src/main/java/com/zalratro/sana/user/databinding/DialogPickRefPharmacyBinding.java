/*
 * Gives typed access to the eight views of the dialog_pick_ref_pharmacy layout and a HomeViewModel
 * as its one bindable variable. The eight views are three LinearLayouts, a TextInputEditText, a
 * MaterialButton, a ProgressBar, a RecyclerView and a TextView. The static inflate and bind
 * methods all route to ViewDataBinding with R.layout.dialog_pick_ref_pharmacy, using
 * DataBindingUtil's default component when none is given. The concrete subclass fills the final
 * fields through the protected constructor and implements setViewmodel. The binding sets no
 * adapter, text or visibility, so callers apply those to the exposed views themselves.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.home.HomeViewModel;

@SuppressWarnings("unchecked")
public abstract class DialogPickRefPharmacyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout TvDetailTop;

  @NonNull
  public final LinearLayout clLoading;

  @NonNull
  public final LinearLayout clSearch;

  @NonNull
  public final TextInputEditText etValue;

  @NonNull
  public final MaterialButton finalPickPharmacy;

  @NonNull
  public final ProgressBar loadingPB;

  @NonNull
  public final RecyclerView rcPharmacyList;

  @NonNull
  public final TextView tvPhCount;

  /**
   * Set only through the subclass's setViewmodel and null until then. Because no view reads it,
   * changing it does not refresh the dialog.
   */
  @Bindable
  protected HomeViewModel mViewmodel;

  protected DialogPickRefPharmacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout TvDetailTop, LinearLayout clLoading, LinearLayout clSearch,
      TextInputEditText etValue, MaterialButton finalPickPharmacy, ProgressBar loadingPB,
      RecyclerView rcPharmacyList, TextView tvPhCount) {
    // Passes the local field count to ViewDataBinding. The subclass gives 0, so no observable in
    // HomeViewModel is watched by this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.TvDetailTop = TvDetailTop;
    this.clLoading = clLoading;
    this.clSearch = clSearch;
    this.etValue = etValue;
    this.finalPickPharmacy = finalPickPharmacy;
    this.loadingPB = loadingPB;
    this.rcPharmacyList = rcPharmacyList;
    this.tvPhCount = tvPhCount;
  }

  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogPickRefPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any component installed app-wide applies here
    // too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPickRefPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_pick_ref_pharmacy and maps its views in one step. root supplies layout
    // parameters and, when attachToRoot is true, the parent the view is added to.
    return ViewDataBinding.<DialogPickRefPharmacyBinding>inflateInternal(inflater, R.layout.dialog_pick_ref_pharmacy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPickRefPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPickRefPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view has no parent layout
    // parameters until a container adds it.
    return ViewDataBinding.<DialogPickRefPharmacyBinding>inflateInternal(inflater, R.layout.dialog_pick_ref_pharmacy, null, false, component);
  }

  public static DialogPickRefPharmacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPickRefPharmacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated. The result is cast to this type, which fails if
    // view came from another layout.
    return (DialogPickRefPharmacyBinding)bind(component, view, R.layout.dialog_pick_ref_pharmacy);
  }
}
