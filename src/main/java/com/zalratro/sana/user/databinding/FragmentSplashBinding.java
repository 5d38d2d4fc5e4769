/*
 * Declares the typed binding for the splash fragment: five final view fields set once in the
 * constructor, and a SplashViewModel slot that a subclass fills through setViewmodel.
 */
package com.zalratro.sana.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalratro.sana.user.ui.splash.SplashViewModel;

/**
 * Abstract binding for fragment_splash; parameters follow the alphabetical order of the fields.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {

    public final AppCompatButton btnNextIntro;
    public final AppCompatButton btnRetry;
    public final AppCompatTextView cmpLogo;
    public final AppCompatImageView splashLogo;
    public final ViewPager2 viewPager;
    /**
     * Stays null until setViewmodel runs.
     */
    @Bindable
    protected SplashViewModel mViewmodel;

    /**
     * A null view argument is stored as null, because the fields are not checked.
     */
    protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnNextIntro
        , AppCompatButton btnRetry
        , AppCompatTextView cmpLogo
        , AppCompatImageView splashLogo
        , ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNextIntro = btnNextIntro;
        this.btnRetry = btnRetry;
        this.cmpLogo = cmpLogo;
        this.splashLogo = splashLogo;
        this.viewPager = viewPager;
    }

    public abstract void setViewmodel(SplashViewModel Viewmodel);

    /**
     * Returns null before setViewmodel has been called.
     */
    public SplashViewModel getViewmodel() {
        return mViewmodel;
    }
}
