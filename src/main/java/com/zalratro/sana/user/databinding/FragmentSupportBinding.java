/*
 * Declares the three typed views of fragment_support and its HomeViewModel variable. It also
 * provides static factories that inflate or bind R.layout.fragment_support through ViewDataBinding
 * and cast the result to this type. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The subclass fills the view fields once in the
 * constructor and implements setViewmodel.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.home.HomeViewModel;

/**
 * Binding for fragment_support (SupportFragment), with the HomeViewModel that holds the app config.
 */
public abstract class FragmentSupportBinding extends ViewDataBinding {

    public final AppCompatImageView btnBack;
    public final AppCompatImageView imgBanner;
    public final RecyclerView rcNodes;
    @Bindable
    protected HomeViewModel mViewmodel;

    protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView btnBack
        , AppCompatImageView imgBanner
        , RecyclerView rcNodes
        ) {
        // _localFieldCount counts the observable fields the subclass watches;
        // FragmentSupportBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.imgBanner = imgBanner;
        this.rcNodes = rcNodes;
    }

    /**
     * FragmentSupportBindingImpl implements this by assigning mViewmodel only, so the value can be
     * read at once through getViewmodel.
     */
    public abstract void setViewmodel(HomeViewModel Viewmodel);

    public HomeViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * attachToRoot decides whether the inflated layout is added to root or root only supplies
     * layout parameters.
     */
    public static FragmentSupportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSupportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, root, attachToRoot, component);
    }

    public static FragmentSupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSupportBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container.
        return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, null, false, component);
    }

    public static FragmentSupportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSupportBinding bind(View view, Object component) {
        return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
    }
}
