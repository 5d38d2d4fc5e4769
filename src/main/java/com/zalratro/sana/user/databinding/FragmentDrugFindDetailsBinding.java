/*
 * Exposes non-null references to the views of the drug-find details layout together with a
 * bindable DrugFindViewModel. The constructor only copies the views it receives into public final
 * fields, so which view lands in which field depends entirely on the argument order the subclass
 * uses. Static inflate and bind factories load R.layout.fragment_drug_find_details through
 * ViewDataBinding and default the component to DataBindingUtil.getDefaultComponent() when none is
 * passed.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.findDrug.DrugFindViewModel;

public abstract class FragmentDrugFindDetailsBinding extends ViewDataBinding {
  /**
   * The field shares its name with its type; a bare ConstraintLayout in this class or a subclass
   * resolves to this field rather than to the class.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final AppCompatImageView ImgMenuNavigation;

  @NonNull
  public final AppBarLayout actionbar;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnPharmacyActions;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardStatusParent;

  /**
   * A MaterialCardView, unlike the LinearLayout and ConstraintLayout fields with the same prefix.
   */
  @NonNull
  public final MaterialCardView clAcceptByPharmacy;

  @NonNull
  public final LinearLayout clDescriptionParent;

  /**
   * A NestedScrollView, which accepts a single direct child.
   */
  @NonNull
  public final NestedScrollView clMainContainer;

  @NonNull
  public final LinearLayout clPatientInfo;

  @NonNull
  public final LinearLayout clPharmacies;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextInputEditText etPhAnswerDescription;

  @NonNull
  public final RecyclerView rcPharmacies;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library, which draws an animated shimmer over its
   * children.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerStatus;

  @NonNull
  public final AppCompatImageView statuesIcon;

  @NonNull
  public final AppCompatTextView statuesTitle;

  @NonNull
  public final TextView tvAcceptInfo;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDose;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugType;

  @NonNull
  public final TextView tvExtraDesc;

  @NonNull
  public final TextView tvHasPrescriptionStatus;

  @NonNull
  public final TextView tvId;

  /**
   * A MaterialButton, not a TextView, so button APIs such as setIcon are available on it.
   */
  @NonNull
  public final MaterialButton tvNavigateToPrescription;

  @NonNull
  public final TextView tvPharmaciesBasicInfo;

  @NonNull
  public final TextView tvTotalPharmaciesCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Starts null; it is set only through setViewmodel and read through getViewmodel.
   */
  @Bindable
  protected DrugFindViewModel mViewmodel;

  /**
   * Parameters are sorted case-sensitively by field name, with upper-case names first, rather than
   * in layout order; fourteen of them are TextView, so a misordered TextView argument still
   * compiles but binds the wrong view.
   */
  protected FragmentDrugFindDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ConstraintLayout, AppCompatImageView ImgMenuNavigation,
      AppBarLayout actionbar, AppCompatImageView btnClose, MaterialButton btnDelete,
      MaterialButton btnPharmacyActions, MaterialButton btnSubmit,
      MaterialCardView cardStatusParent, MaterialCardView clAcceptByPharmacy,
      LinearLayout clDescriptionParent, NestedScrollView clMainContainer,
      LinearLayout clPatientInfo, LinearLayout clPharmacies, ConstraintLayout clTitle,
      TextInputEditText etPhAnswerDescription, RecyclerView rcPharmacies,
      ShimmerFrameLayout shimmerStatus, AppCompatImageView statuesIcon,
      AppCompatTextView statuesTitle, TextView tvAcceptInfo, TextView tvCreateDate,
      TextView tvDepositAmount, TextView tvDescription, TextView tvDose, TextView tvDrugName,
      TextView tvDrugType, TextView tvExtraDesc, TextView tvHasPrescriptionStatus, TextView tvId,
      MaterialButton tvNavigateToPrescription, TextView tvPharmaciesBasicInfo,
      TextView tvTotalPharmaciesCount, TextView tvUserName, TextView tvUserPhone) {
    // _localFieldCount sizes the table ViewDataBinding keeps for observed fields; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ConstraintLayout = ConstraintLayout;
    this.ImgMenuNavigation = ImgMenuNavigation;
    this.actionbar = actionbar;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnPharmacyActions = btnPharmacyActions;
    this.btnSubmit = btnSubmit;
    this.cardStatusParent = cardStatusParent;
    this.clAcceptByPharmacy = clAcceptByPharmacy;
    this.clDescriptionParent = clDescriptionParent;
    this.clMainContainer = clMainContainer;
    this.clPatientInfo = clPatientInfo;
    this.clPharmacies = clPharmacies;
    this.clTitle = clTitle;
    this.etPhAnswerDescription = etPhAnswerDescription;
    this.rcPharmacies = rcPharmacies;
    this.shimmerStatus = shimmerStatus;
    this.statuesIcon = statuesIcon;
    this.statuesTitle = statuesTitle;
    this.tvAcceptInfo = tvAcceptInfo;
    this.tvCreateDate = tvCreateDate;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDescription = tvDescription;
    this.tvDose = tvDose;
    this.tvDrugName = tvDrugName;
    this.tvDrugType = tvDrugType;
    this.tvExtraDesc = tvExtraDesc;
    this.tvHasPrescriptionStatus = tvHasPrescriptionStatus;
    this.tvId = tvId;
    this.tvNavigateToPrescription = tvNavigateToPrescription;
    this.tvPharmaciesBasicInfo = tvPharmaciesBasicInfo;
    this.tvTotalPharmaciesCount = tvTotalPharmaciesCount;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  public abstract void setViewmodel(@Nullable DrugFindViewModel viewmodel);

  @Nullable
  public DrugFindViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDrugFindDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrugFindDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only to compute layout
    // params.
    return ViewDataBinding.<FragmentDrugFindDetailsBinding>inflateInternal(inflater, R.layout.fragment_drug_find_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrugFindDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the result is attached nowhere, and the caller must add the binding's
    // root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrugFindDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDrugFindDetailsBinding>inflateInternal(inflater, R.layout.fragment_drug_find_details, null, false, component);
  }

  public static FragmentDrugFindDetailsBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrugFindDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the binding for this layout; the cast
    // assumes the view came from fragment_drug_find_details.
    return (FragmentDrugFindDetailsBinding)bind(component, view, R.layout.fragment_drug_find_details);
  }
}
