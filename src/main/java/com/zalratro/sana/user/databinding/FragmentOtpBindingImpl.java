/*
 * Binds the views of a ConstraintLayout-rooted screen to the FragmentOtpBinding superclass. The
 * screen has four TextInputEditText fields, each inside a FrameLayout, three MaterialButtons, and
 * several layout, image and text views. The constructor asks mapBindings to fill an 18-slot array,
 * passes those slots to the superclass, tags the root and marks the binding dirty. mDirtyFlags is
 * read and written under the object's lock. invalidateAll sets it, hasPendingBindings reads it,
 * and executeBindings clears it without binding any expression.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalratro.sana.user.R;

public class FragmentOtpBindingImpl extends FragmentOtpBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids start at 1. For example, R.id.btnLogin maps to 15, so bindings[15] becomes the
        // btnLogin argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clLogo, 1);
        sViewsWithIds.put(R.id.imgL1, 2);
        sViewsWithIds.put(R.id.imgL2, 3);
        sViewsWithIds.put(R.id.clRoot, 4);
        sViewsWithIds.put(R.id.tvHint, 5);
        sViewsWithIds.put(R.id.clIn1, 6);
        sViewsWithIds.put(R.id.FrlCodeOne, 7);
        sViewsWithIds.put(R.id.EtCodeOne, 8);
        sViewsWithIds.put(R.id.FrlCodeTwo, 9);
        sViewsWithIds.put(R.id.EtCodeTwo, 10);
        sViewsWithIds.put(R.id.FrlCodeThree, 11);
        sViewsWithIds.put(R.id.EtCodeThree, 12);
        sViewsWithIds.put(R.id.FrlCodeFour, 13);
        sViewsWithIds.put(R.id.EtCodeFour, 14);
        sViewsWithIds.put(R.id.btnLogin, 15);
        sViewsWithIds.put(R.id.btnRetry, 16);
        sViewsWithIds.put(R.id.btnChangeNumber, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 0 for the root plus the 17 mapped ids, so a mapped index of 18 or more would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 14
        // (EtCodeFour) goes first. The 0 is the local field count: nothing observable is watched,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root ConstraintLayout has no field in the superclass, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag drops the layout tag that mapBindings matched. setRootTag then stores
        // this binding on root, so a later DataBindingUtil lookup on the same view finds this
        // instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags field initializer runs right after super returns, so this call comes
        // after it and its 0x2L is not overwritten by the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending work, and no code in this class tests which
                // bit is set.
                mDirtyFlags = 0x2L;
        }
        // This runs after the lock is released, so the lock is not held while the rebind is
        // scheduled.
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
        // Only id 1 is accepted. Any other id returns false so the caller can tell the variable is
        // unknown. A non-null object of another type throws ClassCastException, and null passes
        // the cast.
        if (1 == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.auth.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.auth.LoginViewModel Viewmodel) {
        // Only stores the reference. No dirty flag is raised and no rebind is requested, so the
        // views are not touched by this call.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
