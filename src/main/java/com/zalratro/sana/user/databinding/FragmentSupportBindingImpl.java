/*
 * Implements FragmentSupportBinding for a layout with no binding expressions. Construction places
 * btnBack, imgBanner and rcNodes in slots 1 to 3 of a four-slot bindings array and passes them up.
 * It then tags the root and requests a rebind, and executeBindings only clears mDirtyFlags. The
 * HomeViewModel given to setVariable or setViewmodel is stored without triggering a rebind.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import com.zalratro.sana.user.R;

/**
 * Binding for fragment_support (SupportFragment), with the HomeViewModel that holds the app config; no expressions are bound.
 */
public class FragmentSupportBindingImpl extends FragmentSupportBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 happen to match the alphabetical field order, so the constructor reads
        // bindings[1], [2] and [3] in sequence. A new id would take slot 4, and the count passed
        // to mapBindings would become 5.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.imgBanner, 2);
        sViewsWithIds.put(R.id.rcNodes, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The root is read from slot 0 and must be a LinearLayout, or the cast throws
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.zalratro.sana.user.BR.viewmodel == variableId) {
            // A non-null object of another type fails this cast with ClassCastException; null is
            // stored as is.
            setViewmodel((com.zalratro.sana.user.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(com.zalratro.sana.user.ui.home.HomeViewModel Viewmodel) {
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
