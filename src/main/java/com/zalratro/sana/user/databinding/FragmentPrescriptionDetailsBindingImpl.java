/*
 * Wraps the inflated prescription details layout. A static table gives each view ID a slot in the
 * array that mapBindings fills from the root view. The private constructor casts those slots to
 * their widget types and passes them to the superclass in its fixed parameter order. A single
 * long, mDirtyFlags, records whether a rebind is pending: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reads it, each under the instance
 * lock. The view model can arrive through setViewmodel or setVariable, but no binding expression
 * reads it here, so executeBindings writes nothing to the views.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zalratro.sana.user.R;

public class FragmentPrescriptionDetailsBindingImpl extends FragmentPrescriptionDetailsBinding {

    /**
     * Null because this layout has no included layouts, so mapBindings gets no include table to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to its slot in the bindings array. Slot 0 is kept for the root view, so the
     * IDs take slots 1 to 81 and the array handed to mapBindings must hold 82 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 1);
        // For example, R.id.btnClose goes to slot 2, and the constructor casts bindings[2] to
        // AppCompatImageView. If a slot number here changes, the matching cast must change with
        // it, or the wrong view is passed or a ClassCastException is thrown.
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.TvNumberPrescription, 3);
        sViewsWithIds.put(R.id.btnSupport, 4);
        sViewsWithIds.put(R.id.clMainContainer, 5);
        sViewsWithIds.put(R.id.cardStatusParent, 6);
        sViewsWithIds.put(R.id.shimmerStatus, 7);
        sViewsWithIds.put(R.id.statuesTitle, 8);
        sViewsWithIds.put(R.id.statuesIcon, 9);
        sViewsWithIds.put(R.id.clBadges, 10);
        sViewsWithIds.put(R.id.rcBadges, 11);
        sViewsWithIds.put(R.id.clDepositNotPaid, 12);
        sViewsWithIds.put(R.id.btnCancelAll2, 13);
        sViewsWithIds.put(R.id.tvDepositNotPaidHint, 14);
        sViewsWithIds.put(R.id.rcDepositRules, 15);
        sViewsWithIds.put(R.id.tvCurrentBalance, 16);
        sViewsWithIds.put(R.id.rcDepositPortals, 17);
        sViewsWithIds.put(R.id.clDepositPaid, 18);
        sViewsWithIds.put(R.id.tvDepositPaidHint, 19);
        sViewsWithIds.put(R.id.btnShowPharmacyDetails, 20);
        sViewsWithIds.put(R.id.clQrCode, 21);
        sViewsWithIds.put(R.id.tvQrValue, 22);
        sViewsWithIds.put(R.id.imgPrescriptionQrCode, 23);
        sViewsWithIds.put(R.id.clPharmaciesConditions, 24);
        sViewsWithIds.put(R.id.tvTotalPharmaciesConditionsCount, 25);
        sViewsWithIds.put(R.id.tvConditionHint, 26);
        sViewsWithIds.put(R.id.rcPharmaciesConditions, 27);
        sViewsWithIds.put(R.id.clPharmacies, 28);
        sViewsWithIds.put(R.id.tvTotalPharmaciesCount, 29);
        sViewsWithIds.put(R.id.btnCancelAll, 30);
        sViewsWithIds.put(R.id.tvPrescDistance, 31);
        sViewsWithIds.put(R.id.tvHintPharmacies, 32);
        sViewsWithIds.put(R.id.rcPharmacies, 33);
        sViewsWithIds.put(R.id.clSmartData, 34);
        sViewsWithIds.put(R.id.tvHintSmart, 35);
        sViewsWithIds.put(R.id.animationView, 36);
        sViewsWithIds.put(R.id.materialCardView3, 37);
        sViewsWithIds.put(R.id.tvSmartPhCount, 38);
        sViewsWithIds.put(R.id.materialCardView, 39);
        sViewsWithIds.put(R.id.tvSmartVisitCount, 40);
        sViewsWithIds.put(R.id.materialCardView2, 41);
        sViewsWithIds.put(R.id.tvSmartRejectCount, 42);
        sViewsWithIds.put(R.id.clPharmacyVisits, 43);
        sViewsWithIds.put(R.id.rcPharmacyVisits, 44);
        sViewsWithIds.put(R.id.clUserDetails, 45);
        sViewsWithIds.put(R.id.tvUserName, 46);
        sViewsWithIds.put(R.id.btnCallPatient, 47);
        sViewsWithIds.put(R.id.tvPhoneNumber, 48);
        sViewsWithIds.put(R.id.tvNationalCode, 49);
        sViewsWithIds.put(R.id.clRespondedBy, 50);
        sViewsWithIds.put(R.id.tvPharmacyUserInfo, 51);
        sViewsWithIds.put(R.id.clRefundedBy, 52);
        sViewsWithIds.put(R.id.tvRefundInfo, 53);
        sViewsWithIds.put(R.id.clDeliverRequestInfo, 54);
        sViewsWithIds.put(R.id.TvDeliverAddress, 55);
        sViewsWithIds.put(R.id.tvCreateDate, 56);
        sViewsWithIds.put(R.id.tvPrescriptionType, 57);
        sViewsWithIds.put(R.id.clDescriptionParent, 58);
        sViewsWithIds.put(R.id.TvDescription, 59);
        sViewsWithIds.put(R.id.clOtcParent, 60);
        sViewsWithIds.put(R.id.tvOtcInfo, 61);
        sViewsWithIds.put(R.id.clImages, 62);
        sViewsWithIds.put(R.id.tvImagesCount, 63);
        sViewsWithIds.put(R.id.rcImages, 64);
        sViewsWithIds.put(R.id.containerActions, 65);
        sViewsWithIds.put(R.id.parentActions, 66);
        sViewsWithIds.put(R.id.containerShowDeposit, 67);
        sViewsWithIds.put(R.id.rcDeposit, 68);
        sViewsWithIds.put(R.id.btnActionsAccept, 69);
        sViewsWithIds.put(R.id.tvBtnAccept, 70);
        sViewsWithIds.put(R.id.btnActionsRefund, 71);
        sViewsWithIds.put(R.id.tvBtnRefund, 72);
        sViewsWithIds.put(R.id.btnActionsAcceptCondition, 73);
        sViewsWithIds.put(R.id.btnActionsReject, 74);
        sViewsWithIds.put(R.id.btnActionsFastDeliver, 75);
        sViewsWithIds.put(R.id.tvBtnFastDeliver, 76);
        sViewsWithIds.put(R.id.btnPharmacyActions, 77);
        sViewsWithIds.put(R.id.clPayPanel, 78);
        sViewsWithIds.put(R.id.tvDepositPayValue, 79);
        sViewsWithIds.put(R.id.btnStartPay, 80);
        // This is the highest slot, 81, which is why the public constructor asks mapBindings for
        // 82 entries. A new view ID needs the next slot and a larger count.
        sViewsWithIds.put(R.id.imgFullScreen, 81);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it is created,
     * before the constructor's invalidateAll replaces it with 0x2L.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree once and returns the filled slot array. It is called
     * inside the this(...) argument because Java needs the array ready before the superclass
     * constructor runs.
     */
    public FragmentPrescriptionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    private FragmentPrescriptionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has
        // anything to handle. The casts that follow are positional: they must match the superclass
        // parameter order, not slot order, so slot 55 comes second because it is the second view
        // parameter.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[55]
            , (TextView) bindings[59]
            , (AppCompatTextView) bindings[3]
            , (AppBarLayout) bindings[1]
            , (LottieAnimationView) bindings[36]
            , (LinearLayout) bindings[69]
            , (LinearLayout) bindings[73]
            , (LinearLayout) bindings[75]
            , (LinearLayout) bindings[71]
            , (LinearLayout) bindings[74]
            , (MaterialButton) bindings[47]
            , (MaterialButton) bindings[30]
            , (MaterialButton) bindings[13]
            , (AppCompatImageView) bindings[2]
            , (MaterialButton) bindings[77]
            , (MaterialButton) bindings[20]
            , (MaterialButton) bindings[80]
            , (MaterialButton) bindings[4]
            , (MaterialCardView) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[54]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[58]
            , (LinearLayout) bindings[62]
            , (NestedScrollView) bindings[5]
            , (LinearLayout) bindings[60]
            , (ConstraintLayout) bindings[78]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[52]
            , (LinearLayout) bindings[50]
            , (ConstraintLayout) bindings[34]
            , (LinearLayout) bindings[45]
            , (CircularRevealLinearLayout) bindings[65]
            , (LinearLayout) bindings[67]
            , (PhotoView) bindings[81]
            , (AppCompatImageView) bindings[23]
            , (MaterialCardView) bindings[39]
            , (MaterialCardView) bindings[41]
            , (MaterialCardView) bindings[37]
            , (LinearLayout) bindings[66]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[68]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[64]
            , (RecyclerView) bindings[33]
            , (RecyclerView) bindings[27]
            , (RecyclerView) bindings[44]
            , (ShimmerFrameLayout) bindings[7]
            , (AppCompatImageView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (TextView) bindings[70]
            , (TextView) bindings[76]
            , (TextView) bindings[72]
            , (MaterialTextView) bindings[26]
            , (TextView) bindings[56]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[79]
            , (TextView) bindings[32]
            , (TextView) bindings[35]
            , (TextView) bindings[63]
            , (TextView) bindings[49]
            , (TextView) bindings[61]
            , (TextView) bindings[51]
            , (TextView) bindings[48]
            , (TextView) bindings[31]
            , (TextView) bindings[57]
            , (TextView) bindings[22]
            , (TextView) bindings[53]
            , (TextView) bindings[38]
            , (TextView) bindings[42]
            , (TextView) bindings[40]
            , (TextView) bindings[25]
            , (TextView) bindings[29]
            , (TextView) bindings[46]
        );
        // Resets the tag on ColRoot to null. setRootTag then tags root with this binding so the
        // binding can later be found from its view.
        this.ColRoot.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled executeBindings sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending. 0x2L is the value this class
                // uses for a full invalidation.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released. It only schedules executeBindings and does not run it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings. After
            // construction the flags are 0x2L, so this returns true; once executeBindings sets
            // them to 0, it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted; it is cast and passed to setViewmodel. An object of
        // another type throws ClassCastException, while null passes the cast. Any other id returns
        // false, so the caller learns that the layout has no such variable.
        boolean variableSet = true;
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
        // Only stores the reference. It leaves mDirtyFlags unchanged and does not request a
        // rebind, so setting a model changes no view.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered (the count passed to super is
        // 0). A reported change therefore never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: no view property is set, so running this
            // only marks the binding clean for hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
