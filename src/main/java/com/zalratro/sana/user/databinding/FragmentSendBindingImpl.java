/*
 * Concrete binding for fragment_send. A static table maps 65 view ids to slots in an array,
 * mapBindings walks the inflated tree to fill that array, and the private constructor hands each
 * slot to the matching superclass field. The layout binds no expressions and observes no fields,
 * so the dirty-flag cycle only records that a pass was requested. invalidateAll sets a bit and
 * schedules requestRebind, hasPendingBindings reports that bit, and executeBindings clears it
 * without touching any view. The view model is stored for getViewmodel and is not read during the
 * pass.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;

public class FragmentSendBindingImpl extends FragmentSendBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and finds views only
     * through sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are indices into the bindings array; index 0 is
     * reserved for the root, so the indices here run from 1 to 65.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an id with the array slot the constructor later reads. For example,
        // tvPageTitle maps to 2, so bindings[2] becomes the AppCompatTextView passed as
        // tvPageTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnStepBack, 1);
        sViewsWithIds.put(R.id.tvPageTitle, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.loadingShimmerViewContainer, 4);
        sViewsWithIds.put(R.id.imgStep1, 5);
        sViewsWithIds.put(R.id.barStep1Right, 6);
        sViewsWithIds.put(R.id.barStep2Left, 7);
        sViewsWithIds.put(R.id.imgStep2, 8);
        sViewsWithIds.put(R.id.barStep2Right, 9);
        sViewsWithIds.put(R.id.barStep3Left, 10);
        sViewsWithIds.put(R.id.imgStep3, 11);
        sViewsWithIds.put(R.id.barStep3Right, 12);
        sViewsWithIds.put(R.id.cardCanSend, 13);
        sViewsWithIds.put(R.id.tvCanSendResponse, 14);
        sViewsWithIds.put(R.id.panelParent, 15);
        sViewsWithIds.put(R.id.panelDeliverRequest, 16);
        sViewsWithIds.put(R.id.ContainerDeliverAtCustomLocation, 17);
        sViewsWithIds.put(R.id.btnDeliverAtPlace1, 18);
        sViewsWithIds.put(R.id.btnDeliverAtPharmacy1, 19);
        sViewsWithIds.put(R.id.deliverHint, 20);
        sViewsWithIds.put(R.id.tv89, 21);
        sViewsWithIds.put(R.id.imageView9, 22);
        sViewsWithIds.put(R.id.btnPickDeliverLocation, 23);
        sViewsWithIds.put(R.id.addressPick, 24);
        sViewsWithIds.put(R.id.tvDeliverAddress, 25);
        sViewsWithIds.put(R.id.etDeliverAddress, 26);
        sViewsWithIds.put(R.id.ContainerDeliverAtPharmacy, 27);
        sViewsWithIds.put(R.id.btnDeliverAtPlace2, 28);
        sViewsWithIds.put(R.id.btnDeliverAtPharmacy2, 29);
        sViewsWithIds.put(R.id.tv90, 30);
        sViewsWithIds.put(R.id.imageView10, 31);
        sViewsWithIds.put(R.id.panelExtraDescription, 32);
        sViewsWithIds.put(R.id.tvDescTitle, 33);
        sViewsWithIds.put(R.id.etDescValue, 34);
        sViewsWithIds.put(R.id.tvClPhRootContainer, 35);
        sViewsWithIds.put(R.id.clPickSendMode, 36);
        sViewsWithIds.put(R.id.clRefWrapper, 37);
        sViewsWithIds.put(R.id.rcPharmacyPicker, 38);
        sViewsWithIds.put(R.id.clHintRefPharmacy, 39);
        sViewsWithIds.put(R.id.tvHintLowPharmacy2, 40);
        sViewsWithIds.put(R.id.imageView51, 41);
        sViewsWithIds.put(R.id.btnSmartMode, 42);
        sViewsWithIds.put(R.id.panelPickImage, 43);
        sViewsWithIds.put(R.id.clTitlePickImage, 44);
        sViewsWithIds.put(R.id.imgHintPickImage, 45);
        sViewsWithIds.put(R.id.tvImageHint, 46);
        sViewsWithIds.put(R.id.tvImagePickedCounter, 47);
        sViewsWithIds.put(R.id.rcImagePicker, 48);
        sViewsWithIds.put(R.id.panelPickOtc, 49);
        sViewsWithIds.put(R.id.clTitlePickOtc, 50);
        sViewsWithIds.put(R.id.imgHintPickOtc, 51);
        sViewsWithIds.put(R.id.tvOtcHint, 52);
        sViewsWithIds.put(R.id.btnAddMoreOtc, 53);
        sViewsWithIds.put(R.id.rcOtcPicker, 54);
        sViewsWithIds.put(R.id.panelElectronicData, 55);
        sViewsWithIds.put(R.id.imageView3, 56);
        sViewsWithIds.put(R.id.tvElectronicHint, 57);
        sViewsWithIds.put(R.id.inputNationalCode, 58);
        sViewsWithIds.put(R.id.etNationalCode, 59);
        sViewsWithIds.put(R.id.tvPickNationalCode, 60);
        sViewsWithIds.put(R.id.inputElectronicTrackCode, 61);
        sViewsWithIds.put(R.id.etElectronicTrackCode, 62);
        sViewsWithIds.put(R.id.inputDate, 63);
        sViewsWithIds.put(R.id.etDate, 64);
        // btnNext takes the highest index, 65, which is why mapBindings is asked for 66 slots.
        sViewsWithIds.put(R.id.btnNext, 65);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings allocates 66 entries (root plus 65 ids) and scans root and its descendants.
        // It stores each view whose id appears in sViewsWithIds at its mapped index, so a view
        // absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private FragmentSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. The first argument
        // is bindings[17] because ContainerDeliverAtCustomLocation was mapped to 17. Zero
        // observable local fields are registered.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (com.google.android.material.button.MaterialButton) bindings[65]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[39]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[50]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[64]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[62]
            , (com.google.android.material.textfield.TextInputEditText) bindings[59]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[63]
            , (com.google.android.material.card.MaterialCardView) bindings[61]
            , (com.google.android.material.card.MaterialCardView) bindings[58]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[60]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, and setRootTag then attaches this
        // binding to root so the binding can be retrieved from that view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the pass it schedules sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs. This overwrites the all-ones value the field starts with, so a fresh
                // binding holds only 0x2.
                mDirtyFlags = 0x2L;
        }
        // Called outside the synchronized block, so scheduling the rebind does not hold this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as the writers, so a flag set on another thread is
        // seen here.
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
        // Id 1 is the only variable id accepted, and it is routed to setViewmodel. A null variable
        // casts cleanly and clears the view model. Any other id returns false, telling the caller
        // this layout has no such variable.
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
        // Only the reference changes: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads the view model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0 in the constructor), so no change can require a
        // rebind and the method reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass; there are no expression values to write into
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
