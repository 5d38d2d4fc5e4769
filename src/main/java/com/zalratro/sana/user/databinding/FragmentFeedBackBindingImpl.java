/*
 * Creates the feedback binding from an inflated tree. mapBindings fills a seven-slot array (root
 * plus six ids) from the id table. The private constructor casts the slots into the inherited
 * fields and tags the root, and invalidateAll schedules the first pass. mDirtyFlags, under this
 * object's lock, says whether a pass is pending, and executeBindings just zeroes it.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import com.zalratro.sana.user.R;

/**
 * Binding for fragment_feed_back (FeedBackFragment), with its FeedBackViewModel; no expressions are bound.
 */
public class FragmentFeedBackBindingImpl extends FragmentFeedBackBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_prescriptionID, 1);
        sViewsWithIds.put(R.id.txt_pharmacy_name, 2);
        sViewsWithIds.put(R.id.txt_pharmacy_address, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.ratingBar_value, 5);
        sViewsWithIds.put(R.id.btn_accept, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are cast in near-reverse slot order: btnAccept from 6, ratingBar from 4,
        // ratingBarValue from 5, then the three texts from 3, 2 and 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves this binding as the root's tag, which
        // later bind calls look up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single nonzero flag, so
                // hasPendingBindings stays true until executeBindings runs.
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
        // Returns false for any other id, so callers know this layout lacks that variable.
        if (com.zalratro.sana.user.BR.viewmodel == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.feedBack.FeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(com.zalratro.sana.user.ui.feedBack.FeedBackViewModel Viewmodel) {
        // Stored only; no rebind is requested.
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
