/*
 * Wires the inflated fragment_store_order_details tree into FragmentStoreOrderDetailsBinding and
 * keeps a single dirty word that marks whether a binding pass is due. sViewsWithIds tells
 * mapBindings which slot of a twenty-entry array each view with an id goes into. The private
 * constructor then casts those slots into the superclass's typed fields. invalidateAll raises a
 * flag and asks the base class to schedule executeBindings, and executeBindings lowers it. Both
 * methods guard mDirtyFlags with the same lock. Setting the view model stores it and nothing else.
 */
package com.zalratro.sana.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;

/**
 * Binding for fragment_store_order_details without expressions: a binding pass only clears the dirty flags.
 */
public class FragmentStoreOrderDetailsBindingImpl extends FragmentStoreOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts to resolve.
        sIncludes = null;
        // view id -> slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.clScrollRoot, 2);
        sViewsWithIds.put(R.id.tvId, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.clPayment, 5);
        sViewsWithIds.put(R.id.imgClock, 6);
        sViewsWithIds.put(R.id.tvCountDownTimer, 7);
        sViewsWithIds.put(R.id.btnStartPay, 8);
        sViewsWithIds.put(R.id.clReceipt, 9);
        sViewsWithIds.put(R.id.tvRecipt, 10);
        sViewsWithIds.put(R.id.clQrBox, 11);
        sViewsWithIds.put(R.id.tvQrText, 12);
        sViewsWithIds.put(R.id.tvQrValue, 13);
        sViewsWithIds.put(R.id.tvPhTitle, 14);
        sViewsWithIds.put(R.id.tvPharmacyPhone, 15);
        sViewsWithIds.put(R.id.btnPharmacyInfo, 16);
        sViewsWithIds.put(R.id.deliverType, 17);
        sViewsWithIds.put(R.id.rcProducts, 18);
        sViewsWithIds.put(R.id.btnHelp, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStoreOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover slot 0 for the root plus slots 1 to 19. Adding a view id needs a new slot
        // number and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * For example, btnHelp is mapped to slot 19, so bindings[19] becomes the second constructor
     * argument, which the superclass assigns to btnHelp.
     */
    private FragmentStoreOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order (alphabetical), each cast from the slot its id is mapped to above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 must be a LinearLayout, or this cast throws ClassCastException during
        // construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag then records this binding on the root view, so later lookups by view can
        // return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding pending, so the first scheduled pass runs even though no variable
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, and this binding only ever writes 0x2 or 0.
                mDirtyFlags = 0x2L;
        }
        // The base class chooses when executeBindings actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock avoids seeing a stale value while another thread invalidates
            // or executes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A matching id is routed through setViewmodel, so the cast to StoreViewModel throws for
        // another type. A null value passes the cast and clears the model. Unknown ids return
        // false.
        if (com.zalratro.sana.user.BR.viewmodel == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.store.StoreViewModel Viewmodel) {
        // No dirty bit is raised and no rebind is requested; a caller reading the model from views
        // must refresh them itself.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers no observable fields, so no field id can
        // arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, the only work left is to mark the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
