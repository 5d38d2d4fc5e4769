/*
 * Builds the home screen's binding from a root view. A static table maps view ids to slots of a
 * 34-entry array. The constructors fill that array from the root view and pass each slot, cast to
 * its widget type, to the parent constructor. One long of dirty flags records whether a rebind is
 * pending. It is guarded by this object's lock, invalidateAll sets it and executeBindings clears
 * it. The view model can be stored, but executeBindings reads nothing from it.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.home.HomeViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Null, so no included layouts are mapped into the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry here, and
     * the constructor later clears the tags of the two views held in them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 2 to 33 with no gaps. Together with 0 and 1 they fill exactly the 34
        // entries requested in the constructor, so adding a view means raising that count too.
        sViewsWithIds.put(R.id.mainMenuLayout, 2);
        sViewsWithIds.put(R.id.clAppBar, 3);
        sViewsWithIds.put(R.id.ImgMenuNavigation, 4);
        sViewsWithIds.put(R.id.imgBtnProfile3, 5);
        sViewsWithIds.put(R.id.imgMessages2, 6);
        sViewsWithIds.put(R.id.ImgProfile, 7);
        sViewsWithIds.put(R.id.clSlider, 8);
        sViewsWithIds.put(R.id.homeSlider, 9);
        sViewsWithIds.put(R.id.shimmerStatus, 10);
        sViewsWithIds.put(R.id.cl33, 11);
        sViewsWithIds.put(R.id.btnNoPresc, 12);
        sViewsWithIds.put(R.id.btnNormalPresc, 13);
        sViewsWithIds.put(R.id.btnSendMedicalTools, 14);
        sViewsWithIds.put(R.id.btnSendBeautyReq, 15);
        sViewsWithIds.put(R.id.btnSend, 16);
        sViewsWithIds.put(R.id.tvT1, 17);
        sViewsWithIds.put(R.id.imageView2, 18);
        sViewsWithIds.put(R.id.cl22, 19);
        sViewsWithIds.put(R.id.btnSearchPharmacy, 20);
        sViewsWithIds.put(R.id.imgRef, 21);
        sViewsWithIds.put(R.id.tvPhHint, 22);
        sViewsWithIds.put(R.id.btnMyPrescriptions, 23);
        sViewsWithIds.put(R.id.btnRefPharmacy, 24);
        sViewsWithIds.put(R.id.refPhName, 25);
        sViewsWithIds.put(R.id.tvRefHint, 26);
        sViewsWithIds.put(R.id.imgPhLogo, 27);
        sViewsWithIds.put(R.id.btnPickRefPharmacy, 28);
        sViewsWithIds.put(R.id.textView, 29);
        sViewsWithIds.put(R.id.textView2, 30);
        sViewsWithIds.put(R.id.imgTmp1, 31);
        sViewsWithIds.put(R.id.rrv3, 32);
        sViewsWithIds.put(R.id.imgMizabanan, 33);
    }

    /**
     * mapBindings walks the root view's tree and returns a 34-slot array, which the private
     * constructor then unpacks into typed views.
     */
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are not in slot order (4, 7, 23, 12, ...). Each position must match the parent
     * constructor's parameter, so reordering either side hands a view to the wrong field, silently
     * so where neighbouring parameters share a type. The 0 is the count of observed local fields,
     * which is why onFieldChange has nothing to handle.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (ss.com.bannerslider.Slider) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[32]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            );
        // These are the views in slots 0 and 1, the DrawerLayout root and the NavigationView.
        // Their tags are cleared once mapping is done.
        this.drawerLayout.setTag(null);
        this.navView.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then makes the flags
        // nonzero so a binding pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent use by hasPendingBindings and
        // executeBindings. requestRebind is called after the lock is released.
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true. This also replaces the
                // all-ones initial value, so right after construction the flags read 0x2.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised and routed to setViewmodel. A value of another type
        // fails the cast with ClassCastException, while null passes. Every other id returns false
        // so the caller knows it was ignored.
        if (1 == variableId) {
            setViewmodel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(HomeViewModel Viewmodel) {
        // Only stores the reference that getViewmodel returns. It neither sets dirty flags nor
        // requests a rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass: no view is written, and hasPendingBindings stays
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
