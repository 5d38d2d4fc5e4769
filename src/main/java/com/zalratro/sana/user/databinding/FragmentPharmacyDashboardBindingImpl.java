/*
 * Connects the pharmacy dashboard layout to its binding fields. A static table gives each view id
 * a slot, mapBindings scans the view tree into a 43-slot array, and the constructor casts each
 * slot into the matching base-class field. The only variable is the dashboard viewmodel, which is
 * stored but applied to no view, so executeBindings just clears the dirty flags. One long of dirty
 * bits, guarded by synchronizing on the instance, links invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalratro.sana.user.R;

public class FragmentPharmacyDashboardBindingImpl extends FragmentPharmacyDashboardBinding {

    /**
     * No included sub-layouts are declared, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slots run 1 to 42 because slot
     * 0 holds the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads, before any instance can call mapBindings. For example,
        // R.id.btnQR maps to 21, so that view lands in bindings[21] and is cast to
        // FloatingActionButton in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clUserInfo, 1);
        sViewsWithIds.put(R.id.btnExit, 2);
        sViewsWithIds.put(R.id.btnSettings, 3);
        sViewsWithIds.put(R.id.btnInbox, 4);
        sViewsWithIds.put(R.id.tvPharmacyName, 5);
        sViewsWithIds.put(R.id.tvUserTitle, 6);
        sViewsWithIds.put(R.id.tvCurrentBalance, 7);
        sViewsWithIds.put(R.id.mcvLockedBalance, 8);
        sViewsWithIds.put(R.id.tvLockedBalance, 9);
        sViewsWithIds.put(R.id.tvLockedBalanceValue, 10);
        sViewsWithIds.put(R.id.btnOpenCheckoutRequest, 11);
        sViewsWithIds.put(R.id.mcvLostPrescriptions, 12);
        sViewsWithIds.put(R.id.tvLostPrescriptions, 13);
        sViewsWithIds.put(R.id.btnArchived, 14);
        sViewsWithIds.put(R.id.btnActive, 15);
        sViewsWithIds.put(R.id.tvActivePrescCount, 16);
        sViewsWithIds.put(R.id.btnTransactions, 17);
        sViewsWithIds.put(R.id.btDrugFind, 18);
        sViewsWithIds.put(R.id.tvDrugFindCount, 19);
        sViewsWithIds.put(R.id.rrv3, 20);
        sViewsWithIds.put(R.id.btnQR, 21);
        sViewsWithIds.put(R.id.etInputCode1, 22);
        sViewsWithIds.put(R.id.btnAcceptQR, 23);
        sViewsWithIds.put(R.id.rrv5, 24);
        sViewsWithIds.put(R.id.rvEmployees, 25);
        sViewsWithIds.put(R.id.rrv1, 26);
        sViewsWithIds.put(R.id.loading_spinner, 27);
        sViewsWithIds.put(R.id.rvNodes, 28);
        sViewsWithIds.put(R.id.btnClosedPrescs, 29);
        sViewsWithIds.put(R.id.tvClosedCount, 30);
        sViewsWithIds.put(R.id.clParentAnswerAverage, 31);
        sViewsWithIds.put(R.id.tvAnswerAverage, 32);
        sViewsWithIds.put(R.id.btnRate, 33);
        sViewsWithIds.put(R.id.tvReport4, 34);
        sViewsWithIds.put(R.id.btnClubPanel, 35);
        sViewsWithIds.put(R.id.tvReport3, 36);
        sViewsWithIds.put(R.id.tvReport5, 37);
        sViewsWithIds.put(R.id.tvReport1, 38);
        sViewsWithIds.put(R.id.tvReport6, 39);
        sViewsWithIds.put(R.id.tvReport2, 40);
        sViewsWithIds.put(R.id.tvReport7, 41);
        sViewsWithIds.put(R.id.tvReport8, 42);
    }

    /**
     * Scans root once with mapBindings into an array of 43 slots, one more than the highest mapped
     * index, then hands the array to the private constructor.
     */
    public FragmentPharmacyDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentPharmacyDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, then the views in the base constructor's parameter order
        // rather than slot order. The first argument, bindings[18], comes from R.id.btDrugFind. A
        // cast that does not match the inflated view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (android.widget.ProgressBar) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[26]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[20]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root; its tag is cleared before setRootTag records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with 0x2 so a first rebind is requested.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other bits are dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings write them
        // under. Any nonzero value counts as pending.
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
        // Only stores the reference. It sets no dirty bit and requests no rebind, so assigning a
        // viewmodel changes no view.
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
