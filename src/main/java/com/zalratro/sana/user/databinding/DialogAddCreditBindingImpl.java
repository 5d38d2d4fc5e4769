/*
 * Concrete binding for dialog_add_credit: it maps the inflated tree into a 21-slot array, hands
 * slots 1 to 20 to the parent's fields and keeps the root LinearLayout privately in mboundView0.
 * Pending work is one dirty-flag word guarded by synchronized(this). invalidateAll sets that word
 * and requests a rebind, and executeBindings only clears it because the layout binds no
 * expressions. The view model is stored by setViewmodel or by setVariable with BR.viewmodel.
 */
package com.zalratro.sana.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.BR;
import com.zalratro.sana.user.R;

public class DialogAddCreditBindingImpl extends DialogAddCreditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Layout ID to slot index for the twenty IDed views; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCurrentCredit, 1);
        sViewsWithIds.put(R.id.btnSelectCoupon, 2);
        sViewsWithIds.put(R.id.tvCouponTitle, 3);
        sViewsWithIds.put(R.id.vCouponSelector, 4);
        sViewsWithIds.put(R.id.btnSelectPortal, 5);
        sViewsWithIds.put(R.id.tvPortalTitle, 6);
        sViewsWithIds.put(R.id.vPortalSelector, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.clCouponPanel, 9);
        sViewsWithIds.put(R.id.btnSubmitCoupon, 10);
        sViewsWithIds.put(R.id.etCouponValue, 11);
        sViewsWithIds.put(R.id.tiCouponValue, 12);
        sViewsWithIds.put(R.id.clPortalPanel, 13);
        sViewsWithIds.put(R.id.rcDialogPortals, 14);
        // Slots follow layout order, so the pickers sit at 15 to 19 in the order 3, 2, 1, 5, 4,
        // and the constructor reorders them into fields 1 to 5.
        sViewsWithIds.put(R.id.btnPicker3, 15);
        sViewsWithIds.put(R.id.btnPicker2, 16);
        sViewsWithIds.put(R.id.btnPicker1, 17);
        sViewsWithIds.put(R.id.btnPicker5, 18);
        sViewsWithIds.put(R.id.btnPicker4, 19);
        sViewsWithIds.put(R.id.btnStartPurchase, 20);
    }
    /**
     * The root view; unlike the others it has no public field in the parent class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAddCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the twenty IDed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogAddCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the flags dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is nonzero, so hasPendingBindings stays true until executeBindings sets the
                // word to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock as its writers, so a value set by a concurrent
        // invalidateAll is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewmodel (1); an object of the wrong type there throws
     * ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.creditDialog.CreditAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns without touching the dirty flags or requesting a rebind, since nothing in
     * executeBindings reads the model.
     */
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.creditDialog.CreditAddViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * No observable fields are registered, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so clearing the flags is the whole update.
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
