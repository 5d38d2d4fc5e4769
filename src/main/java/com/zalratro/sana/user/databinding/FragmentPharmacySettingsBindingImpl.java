/*
 * Binds the pharmacy-settings layout to a typed object. A static table gives eight id-bearing
 * views their slots, mapBindings fills a nine-entry array from the view tree, and the constructor
 * hands those views to the base class and keeps the root. A 64-bit dirty mask, guarded by this
 * object's lock, records pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without writing to any view.
 */
package com.zalratro.sana.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;

public class FragmentPharmacySettingsBindingImpl extends FragmentPharmacySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the bindings array; index 0 is not listed because
        // mapBindings places the root layout there.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.activity_notification_center_img_menu_navigation, 2);
        sViewsWithIds.put(R.id.rootParent, 3);
        sViewsWithIds.put(R.id.clNewIBAN, 4);
        sViewsWithIds.put(R.id.btnSubmitIBAN, 5);
        sViewsWithIds.put(R.id.inputIBAN, 6);
        sViewsWithIds.put(R.id.submittedCode, 7);
        sViewsWithIds.put(R.id.rcTags, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentPharmacySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root in slot 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPharmacySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The views follow the base constructor's
        // parameter order, so the indices read 2, 1, 5, 4, 6, 8, 3, 7 instead of counting upward.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is marked; any nonzero mask makes hasPendingBindings return true
                // until executeBindings resets it.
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
        // 1 is the id of the "viewmodel" variable
        if (1 == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.pharmacyDashboard.PharmaciesDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.pharmacyDashboard.PharmaciesDashboardViewModel Viewmodel) {
        // Only stores the reference; the dirty mask is left alone, so this call on its own
        // schedules no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock used by invalidateAll and hasPendingBindings keeps the
            // three consistent across threads.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x2
     * before the object is returned.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
