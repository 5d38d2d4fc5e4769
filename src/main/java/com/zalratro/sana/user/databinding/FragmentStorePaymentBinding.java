/*
 * Declares the handles for the store payment screen's views, a StoreViewModel slot and factories
 * that inflate or bind R.layout.fragment_store_payment. The concrete subclass passes the ten views
 * into the protected constructor, which stores them in public final fields. inflate and bind route
 * through ViewDataBinding so that the right subclass is created for the layout. The abstract
 * setViewmodel leaves the reaction to a new model to that subclass.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.store.StoreViewModel;

/**
 * Holds the views of R.layout.fragment_store_payment, one final field per view with an id.
 */
public abstract class FragmentStorePaymentBinding extends ViewDataBinding {
  /**
   * This field shares its type's name, so inside this class a bare ConstraintLayout in an
   * expression refers to the field while type positions still resolve to the class. The view id it
   * comes from is Constraint_Layout.
   */
  public final ConstraintLayout ConstraintLayout;

  public final AppCompatImageView btnClose;

  public final MaterialButton btnSubmit;

  public final LinearLayout clCreditAlert;

  /**
   * rcDepositPortals and rcTerms are both RecyclerView, distinguished only by name.
   */
  public final RecyclerView rcDepositPortals;

  public final RecyclerView rcTerms;

  public final TextView tvCountDownHint;

  /**
   * tvCountDownTimer and tvCountDownHint are separate TextViews, so the time and its hint text are
   * set independently.
   */
  public final TextView tvCountDownTimer;

  public final TextView userCredit;

  public final TextView userPayAmount;

  /**
   * Null until setViewmodel is called.
   */
  @Bindable
  protected StoreViewModel mViewmodel;

  /**
   * Parameters follow the alphabetical field order, not the slot order of the bindings array.
   */
  protected FragmentStorePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ConstraintLayout, AppCompatImageView btnClose, MaterialButton btnSubmit, LinearLayout clCreditAlert, RecyclerView rcDepositPortals, RecyclerView rcTerms, TextView tvCountDownHint, TextView tvCountDownTimer, TextView userCredit, TextView userPayAmount) {
    // Passing _localFieldCount 0, as FragmentStorePaymentBindingImpl does, leaves no observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter shadows both the field and the type name, so this. is needed to reach the
    // field.
    this.ConstraintLayout = ConstraintLayout;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.clCreditAlert = clCreditAlert;
    this.rcDepositPortals = rcDepositPortals;
    this.rcTerms = rcTerms;
    this.tvCountDownHint = tvCountDownHint;
    this.tvCountDownTimer = tvCountDownTimer;
    this.userCredit = userCredit;
    this.userPayAmount = userPayAmount;
  }

  /**
   * FragmentStorePaymentBindingImpl implements this by storing the model only.
   */
  public abstract void setViewmodel(@Nullable StoreViewModel viewmodel);

  @Nullable
  public StoreViewModel getViewmodel() {
    // Null before the first setViewmodel call.
    return mViewmodel;
  }

  @NonNull
  public static FragmentStorePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root. false uses root, when not null, only for layout
    // parameters.
    return ViewDataBinding.<FragmentStorePaymentBinding>inflateInternal(inflater, R.layout.fragment_store_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStorePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStorePaymentBinding>inflateInternal(inflater, R.layout.fragment_store_payment, null, false, component);
  }

  @NonNull
  public static FragmentStorePaymentBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_store_payment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base class creating the binding registered for this layout id.
    return (FragmentStorePaymentBinding)bind(component, view, R.layout.fragment_store_payment);
  }
}
