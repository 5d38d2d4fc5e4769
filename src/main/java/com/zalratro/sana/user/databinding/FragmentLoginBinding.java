/*
 * Declares the typed holder for the views of the fragment_login layout, together with the static
 * methods that create it or attach it to a view. Fifty-four public final fields, from code and
 * password inputs to frames, images, buttons and text views, are each assigned once by the
 * protected constructor. A concrete subclass calls that constructor with the views it has located.
 * The inflate and bind overloads without a component argument read DataBindingUtil's default
 * component and forward to the forms that take one. The view model is a LoginViewModel, the same
 * type the fragment_login_2 holder uses, kept in a protected field.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.auth.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {


    /**
     * Fields are public final, so callers read views directly and none can be swapped after
     * construction. A different view needs a new binding.
     */
    public final TextInputEditText EtCodeFour;
    public final TextInputEditText EtCodeOne;
    public final TextInputEditText EtCodeThree;
    public final TextInputEditText EtCodeTwo;
    public final FrameLayout FrlCodeFour;
    public final FrameLayout FrlCodeOne;
    public final FrameLayout FrlCodeThree;
    public final FrameLayout FrlCodeTwo;
    public final FrameLayout FrmGradientCorner;
    /**
     * FrmLogoTitle is declared as a ConstraintLayout, although the other Frm fields are
     * FrameLayouts. Code that uses it must go by the declared type, not the prefix.
     */
    public final ConstraintLayout FrmLogoTitle;
    public final FrameLayout FrmTitle;
    public final FrameLayout FrmWhiteFill;
    public final AppCompatImageView ImgNameGray;
    public final AppCompatImageView ImgNameWhite;
    public final AppCompatImageView ImvLogoGradient;
    public final AppCompatImageView ImvLogoWhite;
    public final LinearLayoutCompat LinLoginAll;
    public final LinearLayoutCompat LinPassword;
    public final LinearLayoutCompat LinReceiveCode;
    public final LinearLayoutCompat LinRegisterAll;
    /**
     * LoginBtnLogin, RegisterBtnRegister and activityPasswordBtnAccept are AppCompatButtons. The
     * two activityLoginLogin fields further down are MaterialButtons, so the declared type decides
     * which button API each one offers.
     */
    public final AppCompatButton LoginBtnLogin;
    public final LinearLayoutCompat LoginLinForgotPassword;
    public final LinearLayoutCompat LoginLinNotRegister;
    /**
     * These seven fields hold the TextInputLayout wrappers, not edit texts. Their text is reached
     * through getEditText() on each layout, unlike the four EtCode fields above, which are the
     * edit texts themselves.
     */
    public final TextInputLayout LoginTilCodeOTP;
    public final TextInputLayout LoginTilPassword;
    public final TextInputLayout LoginTilPasswordNew;
    public final TextInputLayout LoginTilPhone;
    public final AppCompatButton RegisterBtnRegister;
    public final AppCompatImageView RegisterImvLogoFemale;
    public final AppCompatImageView RegisterImvLogoFemaleAnimation;
    public final AppCompatImageView RegisterImvLogoMale;
    public final AppCompatImageView RegisterImvLogoMaleAnimation;
    public final LinearLayoutCompat RegisterLinBeforeLogin;
    public final TextInputLayout RegisterTilFirstName;
    public final TextInputLayout RegisterTilLastName;
    public final TextInputLayout RegisterTilPhone;
    public final TextInputLayout RegisterTilRefCode;
    public final TextInputLayout TilPassword;
    public final TextInputLayout TilPasswordReplay;
    public final AppCompatTextView TvPhonePartOne;
    public final AppCompatTextView TvPhonePartThree;
    public final AppCompatTextView TvPhonePartTwo;
    public final AppCompatTextView TvSendAgain;
    public final AppCompatTextView TvSendAgain2;
    public final AppCompatTextView TvTimer;
    public final AppCompatTextView TvTimer2;
    /**
     * Despite the Tv in their names these two are MaterialButtons. activityLoginRegisterTvLogin
     * and activityLoginTvChangePhone, just below, are AppCompatTextViews.
     */
    public final MaterialButton activityLoginLoginTvForgotpassword;
    public final MaterialButton activityLoginLoginTvRegister;
    public final AppCompatTextView activityLoginRegisterTvLogin;
    public final AppCompatTextView activityLoginTvChangePhone;
    public final AppCompatButton activityPasswordBtnAccept;
    /**
     * btnTerms is an AppCompatTextView here, whereas the field of the same name in
     * FragmentLogin2Binding is a MaterialButton. Code shared by the two holders cannot treat the
     * two as one type.
     */
    public final AppCompatTextView btnTerms;
    public final LinearLayoutCompat clTimer2;
    /**
     * touchDisable is the only field typed as a plain android.widget.Button.
     */
    public final Button touchDisable;
    /**
     * Null until the concrete subclass's setViewmodel stores a value. getViewmodel returns it
     * unchanged.
     */
    @Bindable
    protected LoginViewModel mViewmodel;

    /**
     * The fifty-four view parameters after _localFieldCount follow the same order as the fields.
     * The subclass supplies them positionally, so any insertion or reordering here must be
     * mirrored there. Same-typed neighbours, such as the four EtCode inputs, would swap silently
     * if misordered.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount


        , TextInputEditText EtCodeFour
        , TextInputEditText EtCodeOne
        , TextInputEditText EtCodeThree
        , TextInputEditText EtCodeTwo
        , FrameLayout FrlCodeFour
        , FrameLayout FrlCodeOne
        , FrameLayout FrlCodeThree
        , FrameLayout FrlCodeTwo
        , FrameLayout FrmGradientCorner
        , ConstraintLayout FrmLogoTitle
        , FrameLayout FrmTitle
        , FrameLayout FrmWhiteFill
        , AppCompatImageView ImgNameGray
        , AppCompatImageView ImgNameWhite
        , AppCompatImageView ImvLogoGradient
        , AppCompatImageView ImvLogoWhite
        , LinearLayoutCompat LinLoginAll
        , LinearLayoutCompat LinPassword
        , LinearLayoutCompat LinReceiveCode
        , LinearLayoutCompat LinRegisterAll
        , AppCompatButton LoginBtnLogin
        , LinearLayoutCompat LoginLinForgotPassword
        , LinearLayoutCompat LoginLinNotRegister
        , TextInputLayout LoginTilCodeOTP
        , TextInputLayout LoginTilPassword
        , TextInputLayout LoginTilPasswordNew
        , TextInputLayout LoginTilPhone
        , AppCompatButton RegisterBtnRegister
        , AppCompatImageView RegisterImvLogoFemale
        , AppCompatImageView RegisterImvLogoFemaleAnimation
        , AppCompatImageView RegisterImvLogoMale
        , AppCompatImageView RegisterImvLogoMaleAnimation
        , LinearLayoutCompat RegisterLinBeforeLogin
        , TextInputLayout RegisterTilFirstName
        , TextInputLayout RegisterTilLastName
        , TextInputLayout RegisterTilPhone
        , TextInputLayout RegisterTilRefCode
        , TextInputLayout TilPassword
        , TextInputLayout TilPasswordReplay
        , AppCompatTextView TvPhonePartOne
        , AppCompatTextView TvPhonePartThree
        , AppCompatTextView TvPhonePartTwo
        , AppCompatTextView TvSendAgain
        , AppCompatTextView TvSendAgain2
        , AppCompatTextView TvTimer
        , AppCompatTextView TvTimer2
        , MaterialButton activityLoginLoginTvForgotpassword
        , MaterialButton activityLoginLoginTvRegister
        , AppCompatTextView activityLoginRegisterTvLogin
        , AppCompatTextView activityLoginTvChangePhone
        , AppCompatButton activityPasswordBtnAccept
        , AppCompatTextView btnTerms
        , LinearLayoutCompat clTimer2
        , Button touchDisable
        ) {
        // _localFieldCount tells the base class how many observable local fields this binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.EtCodeFour = EtCodeFour;
        this.EtCodeOne = EtCodeOne;
        this.EtCodeThree = EtCodeThree;
        this.EtCodeTwo = EtCodeTwo;
        this.FrlCodeFour = FrlCodeFour;
        this.FrlCodeOne = FrlCodeOne;
        this.FrlCodeThree = FrlCodeThree;
        this.FrlCodeTwo = FrlCodeTwo;
        this.FrmGradientCorner = FrmGradientCorner;
        this.FrmLogoTitle = FrmLogoTitle;
        this.FrmTitle = FrmTitle;
        this.FrmWhiteFill = FrmWhiteFill;
        this.ImgNameGray = ImgNameGray;
        this.ImgNameWhite = ImgNameWhite;
        this.ImvLogoGradient = ImvLogoGradient;
        this.ImvLogoWhite = ImvLogoWhite;
        this.LinLoginAll = LinLoginAll;
        this.LinPassword = LinPassword;
        this.LinReceiveCode = LinReceiveCode;
        this.LinRegisterAll = LinRegisterAll;
        this.LoginBtnLogin = LoginBtnLogin;
        this.LoginLinForgotPassword = LoginLinForgotPassword;
        this.LoginLinNotRegister = LoginLinNotRegister;
        this.LoginTilCodeOTP = LoginTilCodeOTP;
        this.LoginTilPassword = LoginTilPassword;
        this.LoginTilPasswordNew = LoginTilPasswordNew;
        this.LoginTilPhone = LoginTilPhone;
        this.RegisterBtnRegister = RegisterBtnRegister;
        this.RegisterImvLogoFemale = RegisterImvLogoFemale;
        this.RegisterImvLogoFemaleAnimation = RegisterImvLogoFemaleAnimation;
        this.RegisterImvLogoMale = RegisterImvLogoMale;
        this.RegisterImvLogoMaleAnimation = RegisterImvLogoMaleAnimation;
        this.RegisterLinBeforeLogin = RegisterLinBeforeLogin;
        this.RegisterTilFirstName = RegisterTilFirstName;
        this.RegisterTilLastName = RegisterTilLastName;
        this.RegisterTilPhone = RegisterTilPhone;
        this.RegisterTilRefCode = RegisterTilRefCode;
        this.TilPassword = TilPassword;
        this.TilPasswordReplay = TilPasswordReplay;
        this.TvPhonePartOne = TvPhonePartOne;
        this.TvPhonePartThree = TvPhonePartThree;
        this.TvPhonePartTwo = TvPhonePartTwo;
        this.TvSendAgain = TvSendAgain;
        this.TvSendAgain2 = TvSendAgain2;
        this.TvTimer = TvTimer;
        this.TvTimer2 = TvTimer2;
        this.activityLoginLoginTvForgotpassword = activityLoginLoginTvForgotpassword;
        this.activityLoginLoginTvRegister = activityLoginLoginTvRegister;
        this.activityLoginRegisterTvLogin = activityLoginRegisterTvLogin;
        this.activityLoginTvChangePhone = activityLoginTvChangePhone;
        this.activityPasswordBtnAccept = activityPasswordBtnAccept;
        this.btnTerms = btnTerms;
        this.clTimer2 = clTimer2;
        this.touchDisable = touchDisable;
    }

    /**
     * Abstract, so what storing the view model triggers is left to the concrete binding.
     */
    public abstract void setViewmodel(LoginViewModel Viewmodel);

    /**
     * Returns whatever was last stored, or null if setViewmodel has not run yet.
     */
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * The default component is fetched on each call, so changing the default later affects only
     * later inflations.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_login through inflateInternal and returns it typed. With
        // attachToRoot true the inflated view is added to root.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent: the form it calls passes null and false.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    /**
     * Attaches to a view already inflated from fragment_login instead of inflating a new one.
     */
    public static FragmentLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(View view, Object component) {
        // The cast assumes the base bind returns a FragmentLoginBinding for the fragment_login
        // layout id.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
