/*
 * Concrete binding for dialog_pick_ref_pharmacy that finds its nine views in one pass over the
 * tree: a ConstraintLayout root and the eight id-mapped children. The constructor casts each slot
 * into the parent's fields, tags the root with this binding and marks the binding dirty. Later
 * rebinds only clear that flag, and the view model is stored without touching any view.
 */
package com.zalratro.sana.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;

public class DialogPickRefPharmacyBindingImpl extends DialogPickRefPharmacyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // maps view ids to their slots in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are fixed here. The root ConstraintLayout takes slot 0, which is why the
        // array passed to mapBindings has 9 entries.
        sViewsWithIds.put(R.id.TvDetailTop, 1);
        sViewsWithIds.put(R.id.clSearch, 2);
        sViewsWithIds.put(R.id.etValue, 3);
        sViewsWithIds.put(R.id.tvPhCount, 4);
        sViewsWithIds.put(R.id.rcPharmacyList, 5);
        sViewsWithIds.put(R.id.clLoading, 6);
        sViewsWithIds.put(R.id.loadingPB, 7);
        sViewsWithIds.put(R.id.finalPickPharmacy, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPickRefPharmacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 must cover the highest slot number, 8, plus one; a smaller array could not
        // hold finalPickPharmacy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPickRefPharmacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are taken out of sequence:
        // TvDetailTop from 1, clLoading from 6, clSearch from 2, and so on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The root is a ConstraintLayout, unlike the LinearLayout roots of the other dialogs, so
        // the cast must match this layout's root type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2, which still counts as pending.
                mDirtyFlags = 0x2L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout declares. A HomeViewModel of any other id returns
        // false.
        if (1 == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.home.HomeViewModel Viewmodel) {
        // Does not call notifyPropertyChanged or requestRebind, so the new view model stays
        // invisible to the views.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no observable is watched and every call reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is the whole rebind, because no view takes a value from the
            // view model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
