/*
 * Gives typed access to the feedback screen's views: the accept button, the rating bar, the
 * ratingBarValue text, and the prescription id, pharmacy name and pharmacy address texts. Every
 * inflate and bind overload ends at R.layout.fragment_feed_back. The subclass passes the views
 * into the protected constructor and implements setViewmodel.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.feedBack.FeedBackViewModel;

/**
 * Binding for fragment_feed_back (FeedBackFragment), with its FeedBackViewModel.
 */
public abstract class FragmentFeedBackBinding extends ViewDataBinding {

    public final AppCompatButton btnAccept;
    public final AppCompatRatingBar ratingBar;
    public final AppCompatTextView ratingBarValue;
    public final AppCompatTextView txtPharmacyAddress;
    public final AppCompatTextView txtPharmacyName;
    public final AppCompatTextView txtPrescriptionID;
    @Bindable
    protected FeedBackViewModel mViewmodel;

    /**
     * Views are positional. Four consecutive AppCompatTextView parameters (ratingBarValue through
     * txtPrescriptionID) share a type, so two swapped ones would still compile and show text in
     * the wrong place.
     */
    protected FragmentFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnAccept
        , AppCompatRatingBar ratingBar
        , AppCompatTextView ratingBarValue
        , AppCompatTextView txtPharmacyAddress
        , AppCompatTextView txtPharmacyName
        , AppCompatTextView txtPrescriptionID
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.ratingBar = ratingBar;
        this.ratingBarValue = ratingBarValue;
        this.txtPharmacyAddress = txtPharmacyAddress;
        this.txtPharmacyName = txtPharmacyName;
        this.txtPrescriptionID = txtPrescriptionID;
    }

    public abstract void setViewmodel(FeedBackViewModel Viewmodel);

    /**
     * Returns the model last stored by setViewmodel, or null if none was set.
     */
    public FeedBackViewModel getViewmodel() {
        return mViewmodel;
    }

    public static FragmentFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot false, root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentFeedBackBinding>inflateInternal(inflater, R.layout.fragment_feed_back, root, attachToRoot, component);
    }

    public static FragmentFeedBackBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedBackBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentFeedBackBinding>inflateInternal(inflater, R.layout.fragment_feed_back, null, false, component);
    }

    public static FragmentFeedBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedBackBinding bind(View view, Object component) {
        // The cast expects a view inflated from R.layout.fragment_feed_back.
        return (FragmentFeedBackBinding)bind(component, view, R.layout.fragment_feed_back);
    }
}
