/*
 * Declares the three view references of fragment_notification_center and its
 * NotificationCenterViewModel slot, and offers static inflate and bind factories. Overloads
 * without a component forward to deprecated ones, passing DataBindingUtil's default component.
 * Those hand the layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.notificationCenter.NotificationCenterViewModel;

/**
 * Binding for fragment_notification_center (NotificationCenterFragment), with its NotificationCenterViewModel.
 */
public abstract class FragmentNotificationCenterBinding extends ViewDataBinding {

    /**
     * The three view fields are final and are assigned only by the constructor.
     */
    public final AppCompatImageView activitySendPrescriptionImgBack;
    public final LinearLayoutCompat linNothing;
    public final RecyclerView recNotif;
    /**
     * Written by the subclass's setViewmodel and read back unchanged by getViewmodel.
     */
    @Bindable
    protected NotificationCenterViewModel mViewmodel;

    protected FragmentNotificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView activitySendPrescriptionImgBack
        , LinearLayoutCompat linNothing
        , RecyclerView recNotif
        ) {
        // The base class is initialised before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySendPrescriptionImgBack = activitySendPrescriptionImgBack;
        this.linNothing = linNothing;
        this.recNotif = recNotif;
    }

    /**
     * Abstract, so the concrete binding decides how a new model is applied.
     */
    public abstract void setViewmodel(NotificationCenterViewModel Viewmodel);

    public NotificationCenterViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Passing attachToRoot as true adds the inflated view to root.
     */
    public static FragmentNotificationCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentNotificationCenterBinding>inflateInternal(inflater, R.layout.fragment_notification_center, root, attachToRoot, component);
    }

    public static FragmentNotificationCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationCenterBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching the view.
        return ViewDataBinding.<FragmentNotificationCenterBinding>inflateInternal(inflater, R.layout.fragment_notification_center, null, false, component);
    }

    /**
     * view must be the root of a fragment_notification_center that is already inflated.
     */
    public static FragmentNotificationCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationCenterBinding bind(View view, Object component) {
        // Looks the binding up by layout id and casts it to this type.
        return (FragmentNotificationCenterBinding)bind(component, view, R.layout.fragment_notification_center);
    }
}
