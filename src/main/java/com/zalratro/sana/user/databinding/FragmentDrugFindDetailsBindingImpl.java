/*
 * Concrete binding for the drug-find details layout. A static table assigns thirty-three view ids
 * to slots 1 to 33, mapBindings walks the view tree into a thirty-four-slot array with the root in
 * slot 0, and the private constructor casts each slot and passes them to
 * FragmentDrugFindDetailsBinding in that class's name-sorted parameter order. State is one long,
 * mDirtyFlags, guarded by synchronized(this): the constructor and invalidateAll set it,
 * hasPendingBindings reads it and executeBindings clears it. setViewmodel keeps the
 * DrugFindViewModel reference, and no view value is computed from it.
 */
package com.zalratro.sana.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.findDrug.DrugFindViewModel;

public class FragmentDrugFindDetailsBindingImpl extends FragmentDrugFindDetailsBinding {
  /**
   * Null tells mapBindings there are no included layouts, so ids come only from sViewsWithIds.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> slot in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each slot here must match the index the constructor casts; for example R.id.btnDelete maps
    // to slot 21, and bindings[21] is the fifth argument and fills btnDelete.
    sViewsWithIds.put(R.id.actionbar, 1);
    sViewsWithIds.put(R.id.btnClose, 2);
    sViewsWithIds.put(R.id.ImgMenuNavigation, 3);
    sViewsWithIds.put(R.id.clMainContainer, 4);
    sViewsWithIds.put(R.id.cardStatusParent, 5);
    sViewsWithIds.put(R.id.shimmerStatus, 6);
    sViewsWithIds.put(R.id.statuesTitle, 7);
    sViewsWithIds.put(R.id.statuesIcon, 8);
    sViewsWithIds.put(R.id.tvExtraDesc, 9);
    // Slot 10 is cast to MaterialButton in the constructor, so the view with this id must be a
    // MaterialButton or construction throws ClassCastException.
    sViewsWithIds.put(R.id.tvNavigateToPrescription, 10);
    sViewsWithIds.put(R.id.clTitle, 11);
    sViewsWithIds.put(R.id.tvHasPrescriptionStatus, 12);
    sViewsWithIds.put(R.id.tvId, 13);
    sViewsWithIds.put(R.id.tvDrugName, 14);
    sViewsWithIds.put(R.id.clDescriptionParent, 15);
    sViewsWithIds.put(R.id.tvDescription, 16);
    sViewsWithIds.put(R.id.tvDose, 17);
    sViewsWithIds.put(R.id.tvDrugType, 18);
    sViewsWithIds.put(R.id.tvDepositAmount, 19);
    sViewsWithIds.put(R.id.tvCreateDate, 20);
    sViewsWithIds.put(R.id.btnDelete, 21);
    sViewsWithIds.put(R.id.clPatientInfo, 22);
    sViewsWithIds.put(R.id.tvUserName, 23);
    sViewsWithIds.put(R.id.tvUserPhone, 24);
    sViewsWithIds.put(R.id.clPharmacies, 25);
    sViewsWithIds.put(R.id.tvTotalPharmaciesCount, 26);
    sViewsWithIds.put(R.id.tvPharmaciesBasicInfo, 27);
    sViewsWithIds.put(R.id.rcPharmacies, 28);
    sViewsWithIds.put(R.id.clAcceptByPharmacy, 29);
    sViewsWithIds.put(R.id.tvAcceptInfo, 30);
    sViewsWithIds.put(R.id.etPhAnswerDescription, 31);
    sViewsWithIds.put(R.id.btnSubmit, 32);
    sViewsWithIds.put(R.id.btnPharmacyActions, 33);
  }

  public FragmentDrugFindDetailsBindingImpl(
    @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 34 = the root in slot 0 plus the 33 ids above; any slot not found in the inflated tree stays
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private FragmentDrugFindDetailsBindingImpl(
    androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's name-sorted parameter list, so slot order jumps around:
    // the first three arguments are slots 0, 3 and 1.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (com.google.android.material.appbar.AppBarLayout) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (com.google.android.material.button.MaterialButton) bindings[21]
      , (com.google.android.material.button.MaterialButton) bindings[33]
      , (com.google.android.material.button.MaterialButton) bindings[32]
      , (com.google.android.material.card.MaterialCardView) bindings[5]
      , (com.google.android.material.card.MaterialCardView) bindings[29]
      , (android.widget.LinearLayout) bindings[15]
      , (androidx.core.widget.NestedScrollView) bindings[4]
      , (android.widget.LinearLayout) bindings[22]
      , (android.widget.LinearLayout) bindings[25]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
      , (com.google.android.material.textfield.TextInputEditText) bindings[31]
      , (androidx.recyclerview.widget.RecyclerView) bindings[28]
      , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (com.google.android.material.button.MaterialButton) bindings[10]
      , (android.widget.TextView) bindings[27]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[24]
      );
    // ConstraintLayout here is the inherited field holding slot 0, the root, not the class; its
    // tag is cleared before setRootTag ties this binding to root.
    ConstraintLayout.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones field initializer, which already ran after super returned, with 0x2
    // and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Scheduling happens after the lock is released.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the only one handled; a wrong-typed value throws ClassCastException, and
    // any other id returns false.
    if (1 == variableId) {
      setViewmodel((com.zalratro.sana.user.ui.findDrug.DrugFindViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable DrugFindViewModel Viewmodel) {
    // Assignment only: no dirty bit or rebind follows, so no view changes when the view model is
    // replaced.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The whole pass is resetting the flags to 0.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
