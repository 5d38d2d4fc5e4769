/*
 * Binds the profile fragment layout to its views and holds a ProfileViewModel without reading it.
 * The public constructor has mapBindings collect the root and the fifteen views with ids into a
 * 16-slot array. The private constructor hands fifteen of those views to the superclass and keeps
 * the FrameLayout root. One long of dirty flags, guarded by locking the instance, links the other
 * methods: invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and
 * executeBindings clears it.
 */
package com.zalratro.sana.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.BR;
import com.zalratro.sana.user.R;

/**
 * Binding of R.layout.fragment_profile: slot 0 is the root (found by its tag), the views with ids fill
 * slots 1 to 15. No layout expression is bound.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * With no included layouts, mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Static, so the id-to-slot map is built once and shared by every instance of this class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Constraint_Layout, 1);
        sViewsWithIds.put(R.id.Img_Back, 2);
        sViewsWithIds.put(R.id.ImgProfile, 3);
        sViewsWithIds.put(R.id.TvUsername, 4);
        sViewsWithIds.put(R.id.TvPrescriptionCount, 5);
        sViewsWithIds.put(R.id.activity_profile_btn_edit_profile, 6);
        sViewsWithIds.put(R.id.etRefer, 7);
        sViewsWithIds.put(R.id.containerAddRefer, 8);
        sViewsWithIds.put(R.id.etAddReferCode, 9);
        sViewsWithIds.put(R.id.btnSubmitRefer, 10);
        sViewsWithIds.put(R.id.btnAddNewReferQR, 11);
        sViewsWithIds.put(R.id.containerPoints, 12);
        sViewsWithIds.put(R.id.activityProfileLinManageScore, 13);
        sViewsWithIds.put(R.id.activityProfileCompleteProfile, 14);
        sViewsWithIds.put(R.id.activity_profile_Lin_rules, 15);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The slot count of 16 is the root plus the highest mapped slot, 15. A mapped id that is
     * absent from the inflated tree leaves its slot null.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass constructor expects, in that constructor's
     * parameter order rather than slot order, so slot 5 is passed before slot 4. A view of another
     * type in the layout makes its cast throw ClassCastException.
     */
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        // Slot 0 holds the root. Its plain tag is only needed to find it during mapping, so it is
        // cleared, and setRootTag then records this binding on the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 with a rebind requested, so hasPendingBindings reports true
        // until the first binding pass.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the single bit 0x2 instead of OR-ing it in. No code path reads
     * individual bits, so any nonzero value just marks the binding as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings resets the flags to 0.
     * The lock pairs with the writes in those two methods.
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
     * Stores the value and returns true only for BR.viewmodel; any other id returns false and the
     * value is ignored. A non-null object of another type throws ClassCastException, while null
     * passes the cast and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.profile.ProfileViewModel Viewmodel) {
        // Only stored: no expression of the layout reads it.
        this.mViewmodel = Viewmodel;
    }

    /**
     * The local field count is 0, so no observable is registered and every change is reported as
     * not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The pass writes to no view. It only clears the flags so that the binding stops reporting
     * pending work.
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
