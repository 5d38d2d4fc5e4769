/*
 * Concrete binding for the drug-create-request layout: sViewsWithIds assigns thirteen view ids to
 * slots 1 to 13, mapBindings fills a fourteen-slot array with the root in slot 0, and the private
 * constructor casts each slot to its widget type and hands them to
 * FragmentDrugCreateRequestBinding in that class's parameter order. Pending work is one long,
 * mDirtyFlags, read and written under synchronized(this). The DrugFindViewModel variable is stored
 * but no view is bound from it, so executeBindings only clears the flags.
 */
package com.zalratro.sana.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.findDrug.DrugFindViewModel;

public class FragmentDrugCreateRequestBindingImpl extends FragmentDrugCreateRequestBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> slot in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers are the indices the private constructor reads; R.id.Img_Back goes to slot 2,
    // which becomes the ImgBack field.
    sViewsWithIds.put(R.id.AppBar, 1);
    sViewsWithIds.put(R.id.Img_Back, 2);
    sViewsWithIds.put(R.id.ImgMenuNavigation, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvTitle2, 5);
    sViewsWithIds.put(R.id.clHasPresc, 6);
    sViewsWithIds.put(R.id.wmHasPresc, 7);
    sViewsWithIds.put(R.id.tvHasPrescTitle, 8);
    sViewsWithIds.put(R.id.etItemName, 9);
    sViewsWithIds.put(R.id.etDose, 10);
    sViewsWithIds.put(R.id.rcDrugTypes, 11);
    sViewsWithIds.put(R.id.etDescription, 12);
    sViewsWithIds.put(R.id.btnSubmit, 13);
  }

  public FragmentDrugCreateRequestBindingImpl(
    @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root at 0 plus the 13 ids above; a slot whose id is not found in the view tree
    // stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentDrugCreateRequestBindingImpl(
    androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 0, the root, is the
    // second argument and fills the ConstraintLayout field.
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (com.google.android.material.button.MaterialButton) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (com.google.android.material.textfield.TextInputEditText) bindings[12]
      , (com.google.android.material.textfield.TextInputEditText) bindings[10]
      , (com.google.android.material.textfield.TextInputEditText) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[11]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
      );
    // Resolves to the inherited ConstraintLayout field (the root from slot 0), not a static call
    // on the class, because Java prefers a variable when a name could be either.
    ConstraintLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // requestRebind is called after the lock is released, so scheduling never happens while this
    // monitor is held.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 1 is recognised; a value that is not a DrugFindViewModel throws ClassCastException,
    // and any other id returns false with nothing stored.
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
    // Plain assignment: no dirty bit is set and no rebind is requested.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, after which hasPendingBindings returns false until
      // the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
