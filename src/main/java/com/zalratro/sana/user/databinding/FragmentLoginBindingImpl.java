/*
 * Connects the inflated fragment_login view tree to the FragmentLoginBinding fields and tracks
 * whether a rebind is pending. The public constructor has mapBindings walk the root and fill a
 * 55-slot array, using the id-to-slot table built in the static block. The private constructor
 * then casts each slot into the superclass's fields, tags the root and calls invalidateAll.
 * invalidateAll and executeBindings set and clear mDirtyFlags under the binding's own lock, and
 * hasPendingBindings reads that flag. The view model is stored so it can be read back, but setting
 * it changes no view.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import com.zalratro.sana.user.R;

/**
 * Binding for fragment_login (LoginFragment's panels), with a FrameLayout root in slot 0. Slots 1 to 54 follow the
 * base constructor's order; no expressions are bound.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * Null because this layout gives no included layout a binding object of its own.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the index that view takes in the bindings array handed to the private
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in ASCII order of the id names, so upper-case names come first and EtCodeFour
        // (1) sits before EtCodeOne (2). The private constructor depends on these numbers, not on
        // where the views sit in the layout.
        sViewsWithIds.put(R.id.EtCodeFour, 1);
        sViewsWithIds.put(R.id.EtCodeOne, 2);
        sViewsWithIds.put(R.id.EtCodeThree, 3);
        sViewsWithIds.put(R.id.EtCodeTwo, 4);
        sViewsWithIds.put(R.id.FrlCodeFour, 5);
        sViewsWithIds.put(R.id.FrlCodeOne, 6);
        sViewsWithIds.put(R.id.FrlCodeThree, 7);
        sViewsWithIds.put(R.id.FrlCodeTwo, 8);
        sViewsWithIds.put(R.id.FrmGradientCorner, 9);
        sViewsWithIds.put(R.id.FrmLogoTitle, 10);
        sViewsWithIds.put(R.id.FrmTitle, 11);
        sViewsWithIds.put(R.id.FrmWhiteFill, 12);
        sViewsWithIds.put(R.id.ImgNameGray, 13);
        sViewsWithIds.put(R.id.ImgNameWhite, 14);
        sViewsWithIds.put(R.id.ImvLogoGradient, 15);
        sViewsWithIds.put(R.id.ImvLogoWhite, 16);
        sViewsWithIds.put(R.id.LinLoginAll, 17);
        sViewsWithIds.put(R.id.LinPassword, 18);
        sViewsWithIds.put(R.id.LinReceiveCode, 19);
        sViewsWithIds.put(R.id.LinRegisterAll, 20);
        sViewsWithIds.put(R.id.LoginBtnLogin, 21);
        sViewsWithIds.put(R.id.LoginLinForgotPassword, 22);
        sViewsWithIds.put(R.id.LoginLinNotRegister, 23);
        sViewsWithIds.put(R.id.LoginTilCodeOTP, 24);
        sViewsWithIds.put(R.id.LoginTilPassword, 25);
        sViewsWithIds.put(R.id.LoginTilPasswordNew, 26);
        sViewsWithIds.put(R.id.LoginTilPhone, 27);
        sViewsWithIds.put(R.id.RegisterBtnRegister, 28);
        sViewsWithIds.put(R.id.RegisterImvLogoFemale, 29);
        sViewsWithIds.put(R.id.RegisterImvLogoFemaleAnimation, 30);
        sViewsWithIds.put(R.id.RegisterImvLogoMale, 31);
        sViewsWithIds.put(R.id.RegisterImvLogoMaleAnimation, 32);
        sViewsWithIds.put(R.id.RegisterLinBeforeLogin, 33);
        sViewsWithIds.put(R.id.RegisterTilFirstName, 34);
        sViewsWithIds.put(R.id.RegisterTilLastName, 35);
        sViewsWithIds.put(R.id.RegisterTilPhone, 36);
        sViewsWithIds.put(R.id.RegisterTilRefCode, 37);
        sViewsWithIds.put(R.id.TilPassword, 38);
        sViewsWithIds.put(R.id.TilPasswordReplay, 39);
        sViewsWithIds.put(R.id.TvPhonePartOne, 40);
        sViewsWithIds.put(R.id.TvPhonePartThree, 41);
        sViewsWithIds.put(R.id.TvPhonePartTwo, 42);
        sViewsWithIds.put(R.id.TvSendAgain, 43);
        sViewsWithIds.put(R.id.TvSendAgain2, 44);
        sViewsWithIds.put(R.id.TvTimer, 45);
        sViewsWithIds.put(R.id.TvTimer2, 46);
        sViewsWithIds.put(R.id.activity_login_login_tv_forgotpassword, 47);
        sViewsWithIds.put(R.id.activity_login_login_tv_register, 48);
        sViewsWithIds.put(R.id.activity_login_register_tv_login, 49);
        sViewsWithIds.put(R.id.activity_login_tv_change_phone, 50);
        sViewsWithIds.put(R.id.activity_password_btn_accept, 51);
        sViewsWithIds.put(R.id.btnTerms, 52);
        sViewsWithIds.put(R.id.clTimer2, 53);
        // 54 is the highest slot, which is why the public constructor asks for an array of 55:
        // indices 0 to 54, with 0 kept for the root.
        sViewsWithIds.put(R.id.touchDisable, 54);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    /**
     * Entry point when the layout is inflated or bound; the array it builds is reachable only
     * through the private constructor.
     */
    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange never reporting a change.
        // Each cast must match the view class declared in the layout; a mismatch throws
        // ClassCastException here, before any field is set.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (com.google.android.material.button.MaterialButton) bindings[47]
            , (com.google.android.material.button.MaterialButton) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatButton) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[53]
            , (android.widget.Button) bindings[54]
            );
        // Slot 0 is the root FrameLayout, kept privately because the superclass has no field for
        // it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared first because setRootTag then attaches this binding to the
        // same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever the flags held, including the all-ones starting value; any
                // nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // The flag is set before the request, so the rebind that follows always finds pending work
        // to clear.
        requestRebind();
    }

    /**
     * Example: right after construction the flags are 0x2, so this returns true until
     * executeBindings sets them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewmodel. Any other id is ignored and reported as not set, so
     * callers can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.zalratro.sana.user.BR.viewmodel == variableId) {
            // A null value passes the cast and clears the model; an object of another type throws
            // ClassCastException.
            setViewmodel((com.zalratro.sana.user.ui.auth.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(com.zalratro.sana.user.ui.auth.LoginViewModel Viewmodel) {
        // Only stores the reference: no dirty flag is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, running the bindings amounts to marking them all done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
