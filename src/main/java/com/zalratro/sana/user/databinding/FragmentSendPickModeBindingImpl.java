/*
 * Connects the pick-mode layout to a binding whose root is a ConstraintLayout. Mapping fills 13
 * slots, and the superclass receives the root as one of its view fields. After that,
 * invalidateAll, hasPendingBindings and executeBindings share one lock-guarded long of dirty flags
 * that moves between 0x2 and 0. The stored PrescriptionViewModel is not read by any view.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;

/**
 * Binding of fragment_send_pick_mode. The layout has no binding expressions, so executeBindings
 * only clears the dirty flags and setting the view model changes no view.
 */
public class FragmentSendPickModeBindingImpl extends FragmentSendPickModeBinding  {

    /**
     * No included layouts are declared, so mapping produces no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the id-to-slot mapping shared by all instances, filled once in the static block below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (ColRoot, found by its tag); slots 1..12 are the views below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.TvNumberPrescription, 3);
        sViewsWithIds.put(R.id.clMainContainer, 4);
        sViewsWithIds.put(R.id.clContainerPickMode, 5);
        sViewsWithIds.put(R.id.btnMode1, 6);
        sViewsWithIds.put(R.id.btnMode2Tamin, 7);
        sViewsWithIds.put(R.id.btnMode2Salamat, 8);
        sViewsWithIds.put(R.id.btnMode3, 9);
        sViewsWithIds.put(R.id.clContainerPickTag, 10);
        sViewsWithIds.put(R.id.imageView4, 11);
        sViewsWithIds.put(R.id.rcTagPicker, 12);
    }

    public FragmentSendPickModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the highest index 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Unlike the other bindings in this package, slot 0 goes to the superclass too and becomes its
     * field ColRoot. Slot 6, btnMode1, is passed before slot 8, btnMode2Salamat, and slot 7,
     * btnMode2Tamin. A mismatched view type in the layout throws ClassCastException.
     */
    private FragmentSendPickModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the super constructor's (alphabetical) parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        // Clears the root's layout marker tag before setRootTag claims the root for this binding.
        this.ColRoot.setTag(null);
        // Must follow the mapping so that the root found in slot 0 is the one tagged with this
        // binding.
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so the binding reports pending work until
        // the first pass.
        invalidateAll();
    }

    /**
     * Replaces all flag bits with 0x2. Only the zero versus nonzero distinction is read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use when writing
     * them.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewmodel is 1.
        if (1 == variableId) {
            // A non-null object that is not a PrescriptionViewModel throws ClassCastException.
            // Null is stored as is.
            setViewmodel((com.zalratro.sana.user.ui.prescription.PrescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is kept only for getViewmodel callers; no view reads it.
     */
    @Override
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.prescription.PrescriptionViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * No observable fields are registered, so this always reports the change as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass, and afterwards hasPendingBindings returns false until
     * the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
