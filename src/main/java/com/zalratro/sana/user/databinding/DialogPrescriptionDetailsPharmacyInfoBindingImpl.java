/*
 * Turns an inflated pharmacy-info dialog, rooted at a LinearLayout, into the 37 view fields
 * declared by DialogPrescriptionDetailsPharmacyInfoBinding. A static map gives each view ID a slot
 * from 1 to 37. The public constructor has mapBindings fill a 38-slot array from the hierarchy,
 * and the private one casts each slot, forwards it to the parent constructor and requests a first
 * pass. The viewmodel is only stored, so the dirty flag merely records whether a pass is
 * outstanding, and executeBindings clears it without touching any view.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;

public class DialogPrescriptionDetailsPharmacyInfoBindingImpl extends DialogPrescriptionDetailsPharmacyInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow this map, not field order. IDs written with underscores feed fields without
        // them: R.id.clStatus_2_10 takes slot 11, which the constructor casts to a LinearLayout
        // and passes as clStatus210.
        sViewsWithIds.put(R.id.tvPhName, 1);
        sViewsWithIds.put(R.id.btnNavigate, 2);
        sViewsWithIds.put(R.id.clMainInfo, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.tvPhone, 5);
        sViewsWithIds.put(R.id.cardStatusParent, 6);
        sViewsWithIds.put(R.id.shimmerStatus, 7);
        sViewsWithIds.put(R.id.statuesTitle, 8);
        sViewsWithIds.put(R.id.statuesIcon, 9);
        sViewsWithIds.put(R.id.clStatus1, 10);
        sViewsWithIds.put(R.id.clStatus_2_10, 11);
        sViewsWithIds.put(R.id.tvPharmacyAcceptTime, 12);
        sViewsWithIds.put(R.id.tvIsAllTimeOpen, 13);
        sViewsWithIds.put(R.id.clMultipleShift, 14);
        sViewsWithIds.put(R.id.tvTodayDate, 15);
        sViewsWithIds.put(R.id.parentShift2Day1, 16);
        sViewsWithIds.put(R.id.shift2Day1, 17);
        sViewsWithIds.put(R.id.parentShift1Day1, 18);
        sViewsWithIds.put(R.id.shift1Day1, 19);
        sViewsWithIds.put(R.id.tvTomorrowDate, 20);
        sViewsWithIds.put(R.id.parentShift2Day2, 21);
        sViewsWithIds.put(R.id.shift2Day2, 22);
        sViewsWithIds.put(R.id.parentShift1Day2, 23);
        sViewsWithIds.put(R.id.shift1Day2, 24);
        sViewsWithIds.put(R.id.tvAfterTomorrowDate, 25);
        sViewsWithIds.put(R.id.parentShift2Day3, 26);
        sViewsWithIds.put(R.id.shift2Day3, 27);
        sViewsWithIds.put(R.id.parentShift1Day3, 28);
        sViewsWithIds.put(R.id.shift1Day3, 29);
        sViewsWithIds.put(R.id.clStatus_3, 30);
        sViewsWithIds.put(R.id.tvDeliverTime, 31);
        sViewsWithIds.put(R.id.clStatus_4_8, 32);
        sViewsWithIds.put(R.id.tvRejectReasons, 33);
        sViewsWithIds.put(R.id.tvRejectDescription, 34);
        sViewsWithIds.put(R.id.clStatus_5, 35);
        sViewsWithIds.put(R.id.clStatus_7, 36);
        sViewsWithIds.put(R.id.tvExpireTime, 37);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPrescriptionDetailsPharmacyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the highest slot, 37, plus one for slot 0, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private DialogPrescriptionDetailsPharmacyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots arrive scrambled:
        // btnNavigate is slot 2, cardStatusParent is slot 6, and tvPhName, slot 1, is the 31st
        // argument. Adding a view means changing the map entry, the array size in the public
        // constructor and this list together.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root, so the layout's top-level view must be a LinearLayout for this cast
        // to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, so a later lookup of the binding for that view
        // returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set; requestRebind then asks the library to run
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the writers hold, so a flag written on another thread
            // is visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is accepted; any other id returns false, so a caller that sets variables
        // generically can tell this layout lacks it. A non-null value of another type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        // variable id of "viewmodel"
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
        // Only the field changes; no flag bit is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to super, nothing is observed, so no change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags and updates no view, so after the first pass hasPendingBindings
            // returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
