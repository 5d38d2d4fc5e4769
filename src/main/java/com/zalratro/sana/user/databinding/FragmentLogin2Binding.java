/*
 * Declares the typed view holder for the fragment_login_2 layout. Twelve public final fields hold
 * its buttons, cards, text inputs, images and texts, and a protected constructor called by a
 * concrete subclass assigns each of them once. Instances come from the static inflate and bind
 * overloads. The shorter overloads fetch DataBindingUtil's default component and delegate to the
 * longer ones. The LoginViewModel sits in a protected field that subclasses set and getViewmodel
 * reads.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.auth.LoginViewModel;

public abstract class FragmentLogin2Binding extends ViewDataBinding {


    public final MaterialButton btnLogin;
    public final MaterialButton btnOldLogin;
    public final MaterialButton btnTerms;
    public final MaterialCardView cardInput;
    public final MaterialCardView cardInputInvite;
    public final LinearLayout clLogo;
    public final TextInputEditText etInvite;
    public final TextInputEditText etPhone;
    public final ImageView imgL1;
    public final ImageView imgL2;
    public final TextView tvHint;
    public final TextView tvVersion;
    /**
     * Protected so that only the concrete binding writes it, through setViewmodel. It is null
     * until that happens.
     */
    @Bindable
    protected LoginViewModel mViewmodel;

    /**
     * The subclass passes views positionally, so this parameter order is part of the contract.
     * Swapping two parameters of the same type, such as btnLogin and btnOldLogin, would still
     * compile but bind the wrong view.
     */
    protected FragmentLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount


        , MaterialButton btnLogin
        , MaterialButton btnOldLogin
        , MaterialButton btnTerms
        , MaterialCardView cardInput
        , MaterialCardView cardInputInvite
        , LinearLayout clLogo
        , TextInputEditText etInvite
        , TextInputEditText etPhone
        , ImageView imgL1
        , ImageView imgL2
        , TextView tvHint
        , TextView tvVersion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnOldLogin = btnOldLogin;
        this.btnTerms = btnTerms;
        this.cardInput = cardInput;
        this.cardInputInvite = cardInputInvite;
        this.clLogo = clLogo;
        this.etInvite = etInvite;
        this.etPhone = etPhone;
        this.imgL1 = imgL1;
        this.imgL2 = imgL2;
        this.tvHint = tvHint;
        this.tvVersion = tvVersion;
    }

    /**
     * Abstract, so the concrete binding decides what storing the view model triggers.
     */
    public abstract void setViewmodel(LoginViewModel Viewmodel);

    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Inflates fragment_login_2 under root. With attachToRoot false, root only supplies layout
     * parameters and the caller must add the returned view itself.
     */
    public static FragmentLogin2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLogin2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentLogin2Binding>inflateInternal(inflater, R.layout.fragment_login_2, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the inflated root is detached and gets no layout parameters from a
     * container.
     */
    public static FragmentLogin2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLogin2Binding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentLogin2Binding>inflateInternal(inflater, R.layout.fragment_login_2, null, false, component);
    }

    /**
     * Attaches to a view already inflated from fragment_login_2 instead of inflating again.
     */
    public static FragmentLogin2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLogin2Binding bind(View view, Object component) {
        // The cast assumes the base bind returns this type for the fragment_login_2 layout id.
        return (FragmentLogin2Binding)bind(component, view, R.layout.fragment_login_2);
    }
}
