/*
 * Builds the binding for the splash layout, casting its five views with ids from mapped slots into
 * the superclass and keeping the ConstraintLayout root. Construction clears the root's tag,
 * records the binding on the root and requests a rebind. A lock-guarded long of dirty flags then
 * goes from 0x2 to 0 across invalidateAll and executeBindings.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.splash.SplashViewModel;

/**
 * Binding for fragment_splash, with a ConstraintLayout root in slot 0. No expressions are bound.
 */
public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    /**
     * No included layouts, so nothing nested is resolved during mapping.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot, with slot 0 reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splashLogo, 1);
        sViewsWithIds.put(R.id.cmpLogo, 2);
        sViewsWithIds.put(R.id.btnRetry, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.btnNextIntro, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Six slots: the root at 0 plus slots 1 through 5.
     */
    public FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameters, not the slots: btnNextIntro from slot 5 comes
     * first and splashLogo from slot 1 fourth.
     */
    private FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // The root's plain tag was only used to locate it during mapping, so it is cleared before
        // setRootTag attaches this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the binding counts as pending until the first pass.
        invalidateAll();
    }

    /**
     * Any nonzero value means pending; 0x2 overwrites whatever bits were set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings zeroes the flags.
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
     * Only BR.viewmodel is accepted; any other id returns false. Null is accepted and clears the
     * view model, and a non-null value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.zalratro.sana.user.BR.viewmodel == variableId) {
            setViewmodel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(SplashViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * Nothing observable is registered, so every change is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is updated; the pass only resets the dirty state.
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
