/*
 * Holds non-null references to the views of the drug-create-request layout plus a bindable
 * DrugFindViewModel, and offers static factories that inflate
 * R.layout.fragment_drug_create_request or wrap an already inflated view. The constructor only
 * stores the views it receives, so the subclass that supplies them decides which view fills each
 * field. Calls that pass no component fall back to DataBindingUtil.getDefaultComponent(), and
 * every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.findDrug.DrugFindViewModel;

public abstract class FragmentDrugCreateRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout AppBar;

  /**
   * The field has the same name as its type; where a bare ConstraintLayout could mean either, Java
   * resolves it to this field, as in subclass code that calls ConstraintLayout.setTag.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final AppCompatImageView ImgBack;

  @NonNull
  public final AppCompatImageView ImgMenuNavigation;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout clHasPresc;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etDose;

  @NonNull
  public final TextInputEditText etItemName;

  @NonNull
  public final RecyclerView rcDrugTypes;

  @NonNull
  public final TextView tvHasPrescTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final SwitchMaterial wmHasPresc;

  /**
   * Starts null; it is set only through the subclass's setViewmodel and read back by getViewmodel.
   */
  @Bindable
  protected DrugFindViewModel mViewmodel;

  /**
   * Parameters are sorted case-sensitively by field name (upper-case names first), not in layout
   * order, and the subclass must pass views in exactly this order; the three TextInputEditText and
   * three TextView parameters would still compile if swapped but would bind the wrong views.
   */
  protected FragmentDrugCreateRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout AppBar, ConstraintLayout ConstraintLayout,
      AppCompatImageView ImgBack, AppCompatImageView ImgMenuNavigation, MaterialButton btnSubmit,
      ConstraintLayout clHasPresc, TextInputEditText etDescription, TextInputEditText etDose,
      TextInputEditText etItemName, RecyclerView rcDrugTypes, TextView tvHasPrescTitle,
      TextView tvTitle, TextView tvTitle2, SwitchMaterial wmHasPresc) {
    // _localFieldCount sizes the table ViewDataBinding keeps for observed fields; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.AppBar = AppBar;
    this.ConstraintLayout = ConstraintLayout;
    this.ImgBack = ImgBack;
    this.ImgMenuNavigation = ImgMenuNavigation;
    this.btnSubmit = btnSubmit;
    this.clHasPresc = clHasPresc;
    this.etDescription = etDescription;
    this.etDose = etDose;
    this.etItemName = etItemName;
    this.rcDrugTypes = rcDrugTypes;
    this.tvHasPrescTitle = tvHasPrescTitle;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.wmHasPresc = wmHasPresc;
  }

  public abstract void setViewmodel(@Nullable DrugFindViewModel viewmodel);

  @Nullable
  public DrugFindViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDrugCreateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the app-wide default component, which is null
    // unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrugCreateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it; with true it becomes a child of root.
    return ViewDataBinding.<FragmentDrugCreateRequestBinding>inflateInternal(inflater, R.layout.fragment_drug_create_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrugCreateRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root layout params are not resolved against a container
    // and the result is attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrugCreateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDrugCreateRequestBinding>inflateInternal(inflater, R.layout.fragment_drug_create_request, null, false, component);
  }

  public static FragmentDrugCreateRequestBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrugCreateRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the cast assumes the view was
    // inflated from fragment_drug_create_request.
    return (FragmentDrugCreateRequestBinding)bind(component, view, R.layout.fragment_drug_create_request);
  }
}
