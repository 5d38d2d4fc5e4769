/*
 * Binds the conditional-confirm dialog layout, rooted at a CardView, to the six child views
 * declared in DialogPrescriptionConditionalConfirmBinding and to an optional
 * PrescriptionViewModel. The public constructor has mapBindings collect the views into a
 * seven-slot array, and the private one casts each slot into the parent's fields and then requests
 * a first binding pass. No view is updated from the viewmodel, so the dirty-flag methods only
 * record whether a pass is outstanding, and executeBindings just clears them.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;

public class DialogPrescriptionConditionalConfirmBindingImpl extends DialogPrescriptionConditionalConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is left for the root, so these IDs take slots 1 to 6 and the array needs 7 slots.
        sViewsWithIds.put(R.id.tvMainTitle, 1);
        sViewsWithIds.put(R.id.rcHelpers, 2);
        sViewsWithIds.put(R.id.containerDescription, 3);
        sViewsWithIds.put(R.id.TvDescription, 4);
        sViewsWithIds.put(R.id.etDescription, 5);
        sViewsWithIds.put(R.id.btnAction, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DialogPrescriptionConditionalConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPrescriptionConditionalConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: TvDescription comes from
        // slot 4 and tvMainTitle from slot 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last, so the pass it requests sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones starting value; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // variable id of "viewmodel"
        if (1 == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.prescription.PrescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.prescription.PrescriptionViewModel Viewmodel) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
