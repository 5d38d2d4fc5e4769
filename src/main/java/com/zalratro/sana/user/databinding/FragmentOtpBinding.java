/*
 * Declares the seventeen view references of fragment_otp, plus the LoginViewModel slot, and offers
 * static inflate and bind factories. The views are four TextInputEditText fields with four
 * FrameLayouts, three MaterialButtons, three containers, two images and a TextView. The
 * constructor stores the views it is given in parameter order. Overloads without a component
 * forward to deprecated ones using DataBindingUtil's default component, and those pass
 * R.layout.fragment_otp to ViewDataBinding.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.auth.LoginViewModel;

/**
 * Abstract binding for fragment_otp: the views OtpFragment uses, with the LoginViewModel. Constructor parameters follow
 * the ASCII order of the field names, as FragmentOtpBindingImpl passes them.
 */
public abstract class FragmentOtpBinding extends ViewDataBinding {

    /**
     * Each EtCode field has a FrlCode FrameLayout with the same suffix, and all of them are
     * assigned once in the constructor.
     */
    public final TextInputEditText EtCodeFour;
    public final TextInputEditText EtCodeOne;
    public final TextInputEditText EtCodeThree;
    public final TextInputEditText EtCodeTwo;
    public final FrameLayout FrlCodeFour;
    public final FrameLayout FrlCodeOne;
    public final FrameLayout FrlCodeThree;
    public final FrameLayout FrlCodeTwo;
    public final MaterialButton btnChangeNumber;
    public final MaterialButton btnLogin;
    public final MaterialButton btnRetry;
    public final LinearLayoutCompat clIn1;
    public final LinearLayout clLogo;
    public final ConstraintLayout clRoot;
    public final ImageView imgL1;
    public final ImageView imgL2;
    public final TextView tvHint;
    /**
     * Typed as the login screen's model and set only through the subclass's setViewmodel.
     */
    @Bindable
    protected LoginViewModel mViewmodel;

    /**
     * Parameters must keep this order. A subclass passes views by position, so swapping two
     * neighbouring parameters of the same type would put a view in the wrong field with no compile
     * error.
     */
    protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText EtCodeFour
        , TextInputEditText EtCodeOne
        , TextInputEditText EtCodeThree
        , TextInputEditText EtCodeTwo
        , FrameLayout FrlCodeFour
        , FrameLayout FrlCodeOne
        , FrameLayout FrlCodeThree
        , FrameLayout FrlCodeTwo
        , MaterialButton btnChangeNumber
        , MaterialButton btnLogin
        , MaterialButton btnRetry
        , LinearLayoutCompat clIn1
        , LinearLayout clLogo
        , ConstraintLayout clRoot
        , ImageView imgL1
        , ImageView imgL2
        , TextView tvHint
        ) {
        // The base class is set up before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.EtCodeFour = EtCodeFour;
        this.EtCodeOne = EtCodeOne;
        this.EtCodeThree = EtCodeThree;
        this.EtCodeTwo = EtCodeTwo;
        this.FrlCodeFour = FrlCodeFour;
        this.FrlCodeOne = FrlCodeOne;
        this.FrlCodeThree = FrlCodeThree;
        this.FrlCodeTwo = FrlCodeTwo;
        this.btnChangeNumber = btnChangeNumber;
        this.btnLogin = btnLogin;
        this.btnRetry = btnRetry;
        this.clIn1 = clIn1;
        this.clLogo = clLogo;
        this.clRoot = clRoot;
        this.imgL1 = imgL1;
        this.imgL2 = imgL2;
        this.tvHint = tvHint;
    }

    /**
     * The subclass decides whether setting the model touches any view.
     */
    public abstract void setViewmodel(LoginViewModel Viewmodel);

    /**
     * Returns the stored model without locking or triggering a rebind.
     */
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Passing attachToRoot as true adds the inflated view to root.
     */
    public static FragmentOtpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOtpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id selects which binding class ViewDataBinding creates.
        return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
    }

    public static FragmentOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOtpBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the view is neither attached nor given a container's layout parameters.
        return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
    }

    /**
     * view must be the root of a fragment_otp that is already inflated.
     */
    public static FragmentOtpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOtpBinding bind(View view, Object component) {
        // Looks the binding up by layout id and casts it to this type.
        return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
    }
}
