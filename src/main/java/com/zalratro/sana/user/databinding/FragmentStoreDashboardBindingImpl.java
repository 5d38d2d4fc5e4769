/*
 * Connects the views of fragment_store_dashboard to FragmentStoreDashboardBinding and tracks
 * whether a rebind is pending. The constructor has mapBindings walk the inflated tree and fill a
 * nine-slot array from sViewsWithIds, passes the typed views to the superclass, tags the root with
 * this binding and then calls invalidateAll. invalidateAll and executeBindings share mDirtyFlags
 * under the object's lock: the first sets a bit and asks the base class for a rebind, the second
 * clears it. The view model is only stored, and no view reads it here.
 */
package com.zalratro.sana.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.R;

/**
 * Binding for fragment_store_dashboard without expressions: a binding pass only clears the dirty flags.
 */
public class FragmentStoreDashboardBindingImpl extends FragmentStoreDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // view id -> slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.tvCartCount, 2);
        sViewsWithIds.put(R.id.btnCart, 3);
        sViewsWithIds.put(R.id.clSearchBox, 4);
        sViewsWithIds.put(R.id.tvSearchBox, 5);
        sViewsWithIds.put(R.id.homeSlider, 6);
        sViewsWithIds.put(R.id.rcTags, 7);
        sViewsWithIds.put(R.id.rcProductsRoot, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStoreDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is one more than the highest slot in sViewsWithIds (8, rcProductsRoot), so
        // every mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStoreDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order (alphabetical), each cast from the slot its id is mapped to above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (ss.com.bannerslider.Slider) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with a pending rebind, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets, and any nonzero value counts as pending.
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
        // Only BR.viewmodel is accepted. Any other id returns false and changes nothing. A value
        // of the wrong type for that id fails the cast with ClassCastException.
        if (com.zalratro.sana.user.BR.viewmodel == variableId) {
            setViewmodel((com.zalratro.sana.user.ui.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalratro.sana.user.ui.store.StoreViewModel Viewmodel) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind, since no view
        // here depends on it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so nothing is observed and there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock orders this against invalidateAll. An invalidate that runs
            // afterwards leaves the binding pending again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
