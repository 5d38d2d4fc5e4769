/*
 * Binds the prescription list layout. A static table gives each view ID a slot, mapBindings fills
 * a 27-slot array from the root view, and the private constructor casts the slots to their widget
 * types and passes them to the superclass in parameter order. The root view at slot 0 has no field
 * in the parent class, so it is kept here in mboundView0. mDirtyFlags is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, each under the instance lock. No view
 * reads the stored model.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.zalratro.sana.user.R;

public class FragmentPrescriptionListBindingImpl extends FragmentPrescriptionListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // IDs take slots 1 to 26, and slot 0 is the root, so the array is 27 long.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMainTabPanel, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.tvPageTitle, 3);
        sViewsWithIds.put(R.id.btnToggleSearchMode, 4);
        sViewsWithIds.put(R.id.clSearchTabPanel, 5);
        sViewsWithIds.put(R.id.btnStartSearch, 6);
        sViewsWithIds.put(R.id.etSearchValue, 7);
        sViewsWithIds.put(R.id.btnMicSearch, 8);
        sViewsWithIds.put(R.id.btnTabArchive, 9);
        sViewsWithIds.put(R.id.ViewArchive, 10);
        sViewsWithIds.put(R.id.ViBackgroundArchive, 11);
        // For example, this ID takes slot 12, which the constructor casts to LinearLayoutCompat
        // and passes as activityPrescriptionMeLinArchive.
        sViewsWithIds.put(R.id.activity_prescription_me_lin_archive, 12);
        sViewsWithIds.put(R.id.TvArchive, 13);
        sViewsWithIds.put(R.id.ImgArchive, 14);
        sViewsWithIds.put(R.id.btnTabActive, 15);
        sViewsWithIds.put(R.id.ViewActive, 16);
        sViewsWithIds.put(R.id.ViBackgroundActive, 17);
        sViewsWithIds.put(R.id.activity_prescription_me_lin_prescription_active, 18);
        sViewsWithIds.put(R.id.TvPrescriptionActive, 19);
        sViewsWithIds.put(R.id.ImgActive, 20);
        sViewsWithIds.put(R.id.refreshLayout, 21);
        sViewsWithIds.put(R.id.recMain, 22);
        sViewsWithIds.put(R.id.emptyListBoxActive, 23);
        sViewsWithIds.put(R.id.btnAddNewPrescription, 24);
        sViewsWithIds.put(R.id.emptyListBoxArchive, 25);
        sViewsWithIds.put(R.id.pbLoading, 26);
    }

    /**
     * All bits set, so the binding is pending from creation until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Holds slot 0, the layout root, which has no matching field in the parent class.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentPrescriptionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root's tree once. Its result must exist before super runs, hence
        // the this(...) chain.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentPrescriptionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, and the casts are positional to the superclass
        // parameters. For instance, ImgActive comes first and is taken from slot 20.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[19]
            , (View) bindings[17]
            , (View) bindings[11]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[10]
            , (LinearLayoutCompat) bindings[12]
            , (LinearLayoutCompat) bindings[18]
            , (LinearLayoutCompat) bindings[24]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[8]
            , (MaterialButton) bindings[6]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[9]
            , (AppCompatImageView) bindings[4]
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayoutCompat) bindings[23]
            , (LinearLayoutCompat) bindings[25]
            , (AppCompatEditText) bindings[7]
            , (ProgressBar) bindings[26]
            , (RecyclerView) bindings[22]
            , (SwipeRefreshLayout) bindings[21]
            , (AppCompatTextView) bindings[3]
        );
        // Slot 0 is cast to LinearLayoutCompat, so the layout root must be of that type or a
        // ClassCastException is thrown.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Resets the root's tag to null. setRootTag then links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so that the rebind it schedules sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the flags are 0x2L, so this returns true; once executeBindings
            // sets them to 0, it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is routed, and it is cast to PrescriptionViewModel; null passes the cast. Any
        // other id returns false.
        if (1 == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.prescription.PrescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.prescription.PrescriptionViewModel Viewmodel) {
        // Only stores the reference. No flag is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
