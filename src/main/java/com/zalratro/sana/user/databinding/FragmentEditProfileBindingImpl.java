/*
 * Builds the edit-profile binding from an inflated tree. The public constructor asks mapBindings
 * for a 17-slot array using the id table. The private one casts the slots into the inherited
 * fields and tags the root, then invalidateAll schedules a first pass. mDirtyFlags, read and
 * written under this object's monitor, records whether a pass is pending; executeBindings only
 * clears it. setVariable accepts BR.viewmodel alone.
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
 * Binding of R.layout.fragment_edit_profile: slot 0 is the root (found by its tag), the views with ids fill
 * slots 1 to 16. No layout expression is bound.
 */
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_edit_profile_img_close, 1);
        sViewsWithIds.put(R.id.BtnConfirm, 2);
        sViewsWithIds.put(R.id.containerImage, 3);
        sViewsWithIds.put(R.id.ImgProfile, 4);
        sViewsWithIds.put(R.id.TvChangeImg, 5);
        sViewsWithIds.put(R.id.scrollInfo, 6);
        sViewsWithIds.put(R.id.EdtFirstName, 7);
        sViewsWithIds.put(R.id.activity_edt_profile_first_name, 8);
        sViewsWithIds.put(R.id.EdtLastName, 9);
        sViewsWithIds.put(R.id.activity_edt_profile_last_name, 10);
        sViewsWithIds.put(R.id.EdtNationalCode, 11);
        sViewsWithIds.put(R.id.activity_edt_profile_national_code, 12);
        sViewsWithIds.put(R.id.EdtPhoneNumber, 13);
        sViewsWithIds.put(R.id.SpGender, 14);
        sViewsWithIds.put(R.id.SpProvince, 15);
        sViewsWithIds.put(R.id.SpCity, 16);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's field order, not slot order: BtnConfirm comes from
        // slot 2, SpCity from 16, SpGender from 14 and SpProvince from 15. Adding or moving an id
        // means updating both the table and this list.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on it, so a later bind or
        // DataBindingUtil.getBinding on the root returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones, replaces it with 0x2 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; executeBindings sets it back to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under.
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
        // Any other variable id leaves the binding unchanged and returns false, so the caller can
        // tell the id does not belong to this layout.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.profile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Does not touch mDirtyFlags or call requestRebind, so setting the model schedules no pass.
     */
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.profile.EditProfileViewModel Viewmodel) {
        // Only stored: no expression of the layout reads it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the base was given 0 local fields), so there is never
        // a change to report.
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
