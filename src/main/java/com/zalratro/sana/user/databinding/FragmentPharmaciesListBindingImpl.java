/*
 * Maps the fragment_pharmacies_list views to the FragmentPharmaciesListBinding fields, with a
 * LinearLayoutCompat as root. The constructor fills an 11-slot array through mapBindings, passes
 * the slots to the superclass in its parameter order, tags the root and marks the binding dirty.
 * mDirtyFlags, guarded by the object's lock, tracks pending work. executeBindings only clears it,
 * because no expression reads the viewmodel.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.pharmaciesList.PharmaciesListViewModel;

public class FragmentPharmaciesListBindingImpl extends FragmentPharmaciesListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings resolves none.
    sIncludes = null;
    // Slot 0 is the root, so the ids take slots 1 to 10. For example, R.id.Ed_Search_Text maps to
    // 2, and bindings[2] becomes the first superclass view argument, EdSearchText.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.fragment_search_img_back, 1);
    sViewsWithIds.put(R.id.Ed_Search_Text, 2);
    sViewsWithIds.put(R.id.img_search_close, 3);
    sViewsWithIds.put(R.id.img_search_mic, 4);
    sViewsWithIds.put(R.id.fragment_search_rec_main, 5);
    sViewsWithIds.put(R.id.fragment_search_tv_noting, 6);
    sViewsWithIds.put(R.id.containerPickPharmacies, 7);
    sViewsWithIds.put(R.id.btnNext, 8);
    sViewsWithIds.put(R.id.tvPickedPharmacyArrow, 9);
    sViewsWithIds.put(R.id.tvPickedPharmacyCount, 10);
  }

  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public FragmentPharmaciesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root slot plus ten mapped ids, and any index of 11 or more would overflow the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentPharmaciesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, so no observable is registered and onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // The root has no superclass field, so it is kept here.
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Clearing the tag first lets setRootTag record this binding on the root for later lookups.
    setRootTag(root);
    // This comes after the field initializer of mDirtyFlags has run, so its value stands.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings return true.
      mDirtyFlags = 0x2L;
    }
    // Scheduled outside the lock so the lock is not held during the request.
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
    // Only id 1 is accepted, and a wrong object type throws ClassCastException.
    if (1 == variableId) {
      setViewmodel((com.zalratro.sana.user.ui.pharmaciesList.PharmaciesListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable PharmaciesListViewModel Viewmodel) {
    // Stores the reference only. No flag is set and no rebind follows.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 ends the pending state without writing to any view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
