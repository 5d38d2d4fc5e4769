/*
 * Ties the store cart layout to its binding: mapping fills 11 slots, ten views go to the
 * superclass and the LinearLayout root is kept here. Construction clears the root's tag, records
 * the binding on the root and requests a rebind. From then on, a lock-guarded long of dirty flags
 * is set to 0x2 by invalidateAll and reset to 0 by executeBindings.
 */
package com.zalratro.sana.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;

/**
 * Binding for fragment_store_cart without expressions: a binding pass only clears the dirty flags.
 */
public class FragmentStoreCartBindingImpl extends FragmentStoreCartBinding {

    /**
     * No included layouts, so mapping finds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Static and shared, filled once in the block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.clRootPanel, 2);
        sViewsWithIds.put(R.id.tvCartPharmacyTitle, 3);
        sViewsWithIds.put(R.id.rcProducts, 4);
        sViewsWithIds.put(R.id.mcbHomeDeliver, 5);
        sViewsWithIds.put(R.id.lcHomeDeliverBox, 6);
        sViewsWithIds.put(R.id.etSearchQuery, 7);
        sViewsWithIds.put(R.id.tvTotalPrice, 8);
        sViewsWithIds.put(R.id.clNotFound, 9);
        sViewsWithIds.put(R.id.btnCreateOrder, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Eleven slots: the root at 0 plus the highest mapped slot, 10.
     */
    public FragmentStoreCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * For example, btnCreateOrder from slot 10 is the second argument and clNotFound from slot 9
     * the third. A view of another type in the layout throws ClassCastException at its cast.
     */
    private FragmentStoreCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order (alphabetical), each cast from the slot its id is mapped to above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // The root's plain tag only served to find it during mapping; setRootTag then attaches
        // this binding to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 with a rebind requested, so the binding is pending until the
        // first pass.
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x2; only whether the value is nonzero is ever tested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The lock matches the writes in invalidateAll and executeBindings.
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

    /**
     * Only BR.viewmodel is handled; other ids return false. Null clears the view model, and a
     * non-null object of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zalratro.sana.user.BR.viewmodel == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stored, because no expression in the layout reads it.
     */
    @Override
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.store.StoreViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * With no registered observables, every change is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags without touching any view, so hasPendingBindings turns false.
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
