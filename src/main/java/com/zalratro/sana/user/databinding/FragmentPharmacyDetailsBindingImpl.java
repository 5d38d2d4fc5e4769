/*
 * Wires the pharmacy details layout. A static table assigns 31 view ids to slots 1 through 31,
 * mapBindings fills a 32-slot array with the root ConstraintLayout in slot 0, and the constructor
 * casts each slot into a base-class field. The viewmodel setter only stores the reference and
 * executeBindings only clears the dirty flags, so no view is updated from the viewmodel. Dirty
 * state lives in one long guarded by the instance lock.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalratro.sana.user.R;

public class FragmentPharmacyDetailsBindingImpl extends FragmentPharmacyDetailsBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.ImgStatus maps to 21, and bindings[21] is the first view passed to the
        // base constructor, cast to AppCompatImageView for the ImgStatus field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_detail_pharmacy_appbar_layout, 1);
        sViewsWithIds.put(R.id.activity_detail_pharmacy_img_back, 2);
        sViewsWithIds.put(R.id.activity_detail_pharmacy_img_navigation_menu, 3);
        sViewsWithIds.put(R.id.scrollView2, 4);
        sViewsWithIds.put(R.id.clRateParent, 5);
        sViewsWithIds.put(R.id.tvRate, 6);
        sViewsWithIds.put(R.id.imgStar, 7);
        sViewsWithIds.put(R.id.tvTotalRateCount, 8);
        sViewsWithIds.put(R.id.TvDoctorName, 9);
        sViewsWithIds.put(R.id.TvTypePharamcy, 10);
        sViewsWithIds.put(R.id.TvTimeOpen, 11);
        sViewsWithIds.put(R.id.ImgTitle, 12);
        sViewsWithIds.put(R.id.ImgTitleBlink, 13);
        sViewsWithIds.put(R.id.TvVisitProfile, 14);
        sViewsWithIds.put(R.id.TvRecivePrescription, 15);
        sViewsWithIds.put(R.id.activity_detail_pharmacy_img_route, 16);
        sViewsWithIds.put(R.id.TvAddress, 17);
        sViewsWithIds.put(R.id.ViewLineRoute, 18);
        sViewsWithIds.put(R.id.TvPharmacyNumber, 19);
        sViewsWithIds.put(R.id.TvPharamcyStatus, 20);
        sViewsWithIds.put(R.id.ImgStatus, 21);
        sViewsWithIds.put(R.id.TvTimToClosePharamcy, 22);
        sViewsWithIds.put(R.id.clInsTags, 23);
        sViewsWithIds.put(R.id.rcvInsurances, 24);
        sViewsWithIds.put(R.id.clCatTags, 25);
        sViewsWithIds.put(R.id.rcvCatTags, 26);
        sViewsWithIds.put(R.id.TvTimeAccept, 27);
        sViewsWithIds.put(R.id.TvTimeDeliver, 28);
        sViewsWithIds.put(R.id.TvTimeConditional, 29);
        sViewsWithIds.put(R.id.btnSend, 30);
        sViewsWithIds.put(R.id.btnSend2, 31);
    }

    public FragmentPharmacyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 32 is the highest slot plus one, which leaves slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentPharmacyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order. For example, bindings[9]
        // from R.id.TvDoctorName is the fifth argument and becomes TvDoctorName. A wrong cast
        // throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[18]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests the first rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag value counts as pending, and it is read under the same lock as the
        // writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted, as the details viewmodel; other ids return false. A
        // non-null object of another type throws ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.pharmacyDetails.PharmacyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.pharmacyDetails.PharmacyDetailsViewModel Viewmodel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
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
