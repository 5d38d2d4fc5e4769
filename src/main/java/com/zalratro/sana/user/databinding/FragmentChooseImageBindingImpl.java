/*
 * Binds the choose-image layout: a static table maps eight view ids to array slots 1 to 8,
 * mapBindings fills a nine-slot array with the root at slot 0, and the private constructor casts
 * each slot and passes them up to FragmentChooseImageBinding. One long, mDirtyFlags, guarded by
 * synchronized(this), records pending work: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. setVariable and setViewmodel only store the ChooseImageViewModel
 * reference, and executeBindings writes no view.
 */
package com.zalratro.sana.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;

public class FragmentChooseImageBindingImpl extends FragmentChooseImageBinding {
    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    // view id -> slot in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number must match the index the private constructor reads; for example
        // R.id.BtnSend lands in slot 8, which is cast to AppCompatButton and passed first to the
        // superclass.
        sViewsWithIds.put(R.id.TvDetailTop, 1);
        sViewsWithIds.put(R.id.TvCamera, 2);
        sViewsWithIds.put(R.id.TvGallery, 3);
        sViewsWithIds.put(R.id.TvUserGallery, 4);
        sViewsWithIds.put(R.id.LinImgView2, 5);
        sViewsWithIds.put(R.id.imgProfile, 6);
        sViewsWithIds.put(R.id.LinSend, 7);
        sViewsWithIds.put(R.id.BtnSend, 8);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    
    public FragmentChooseImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root plus slots 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChooseImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            );
        // Slot 0 holds the root view, cast to LinearLayoutCompat; its tag is cleared before
        // setRootTag attaches this binding to root.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones start value of mDirtyFlags is already in place here, since field
        // initializers run right after super returns, and invalidateAll replaces it with 0x2, so
        // hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; executeBindings is the only place that sets
                // it back to 0.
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
        // Accepts only variable id 1 and casts the value to ChooseImageViewModel, so an object of
        // another type throws ClassCastException while null passes; any other id stores nothing
        // and returns false.
        if (1 == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.chooseImage.ChooseImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.chooseImage.ChooseImageViewModel Viewmodel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0 was passed to the superclass),
        // so no field change can mark views dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole binding pass; after it hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
