package com.zalratro.sana.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalratro.sana.user.R;

/**
 * Binds the pharmacy dashboard layout: 42 views found by id, plus the root in slot 0. No binding
 * expression reads the view model, so this class only stores it.
 */
public class FragmentPharmacyDashboardBindingImpl extends FragmentPharmacyDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // use slots 1 to 42. A new view needs the next free slot and a larger array size below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clUserInfo, 1);
        sViewsWithIds.put(2131296573, 2);
        sViewsWithIds.put(2131296623, 3);
        sViewsWithIds.put(2131296576, 4);
        sViewsWithIds.put(2131297463, 5);
        sViewsWithIds.put(2131297525, 6);
        sViewsWithIds.put(2131297394, 7);
        sViewsWithIds.put(2131297038, 8);
        sViewsWithIds.put(R.id.tvLockedBalance, 9);
        sViewsWithIds.put(2131297441, 10);
        sViewsWithIds.put(2131296594, 11);
        sViewsWithIds.put(2131297039, 12);
        sViewsWithIds.put(2131297442, 13);
        sViewsWithIds.put(2131296551, 14);
        sViewsWithIds.put(2131296544, 15);
        sViewsWithIds.put(2131297370, 16);
        sViewsWithIds.put(2131296640, 17);
        sViewsWithIds.put(2131296534, 18);
        sViewsWithIds.put(2131297414, 19);
        sViewsWithIds.put(R.id.rrv3, 20);
        sViewsWithIds.put(2131296606, 21);
        sViewsWithIds.put(2131296839, 22);
        sViewsWithIds.put(2131296537, 23);
        sViewsWithIds.put(R.id.rrv5, 24);
        sViewsWithIds.put(2131297214, 25);
        sViewsWithIds.put(R.id.rrv1, 26);
        sViewsWithIds.put(2131297005, 27);
        sViewsWithIds.put(R.id.rvNodes, 28);
        sViewsWithIds.put(2131296560, 29);
        sViewsWithIds.put(2131297385, 30);
        sViewsWithIds.put(2131296712, 31);
        sViewsWithIds.put(2131297375, 32);
        sViewsWithIds.put(2131296607, 33);
        sViewsWithIds.put(2131297491, 34);
        sViewsWithIds.put(2131296561, 35);
        sViewsWithIds.put(2131297490, 36);
        sViewsWithIds.put(2131297492, 37);
        sViewsWithIds.put(2131297488, 38);
        sViewsWithIds.put(2131297493, 39);
        sViewsWithIds.put(2131297489, 40);
        sViewsWithIds.put(2131297494, 41);
        sViewsWithIds.put(2131297495, 42);
    }

    public FragmentPharmacyDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the array length: 42 id slots plus the root. It must be larger than the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentPharmacyDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. Each cast must match
        // the type of the view at that slot, or inflation throws ClassCastException. The 0 means
        // no observable fields are tracked.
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
        // Clears the tag the root carries from inflation. setRootTag then attaches this binding to
        // root, so later lookups from root return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and queues the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Synchronized because invalidateAll may run off the UI thread while executeBindings
        // clears the same field.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false and changes nothing. A
        // non-null value of another type throws ClassCastException, and null is accepted.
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
        // Only stores the reference. No flag is set and no rebind is requested, so no view
        // changes.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
