/*
 * Declares the three typed views of fragment_transactions and its TransactionsViewModel variable,
 * and the static factories that create the binding. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin asks ViewDataBinding to
 * inflate or bind R.layout.fragment_transactions and casts the result to this type. The subclass
 * supplies the views through the constructor and implements setViewmodel.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.manageTransactions.TransactionsViewModel;

/**
 * Typed holder for the views of R.layout.fragment_transactions (the managePointFragment screen).
 * Each final field is assigned once in the constructor and never reassigned.
 */
public abstract class FragmentTransactionsBinding extends ViewDataBinding {
  /**
   * RecMain begins with a capital letter, which sorts ahead of the lowercase names, so it is the
   * first view parameter of the constructor even though its view sits in slot 3.
   */
  @NonNull
  public final RecyclerView RecMain;

  @NonNull
  public final AppCompatImageView activityManagePointImgBack;

  @NonNull
  public final TextView tvTransactionsCount;

  @Bindable
  protected TransactionsViewModel mViewmodel;

  protected FragmentTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView RecMain, AppCompatImageView activityManagePointImgBack, TextView tvTransactionsCount) {
    // _localFieldCount is the number of observable fields watched; FragmentTransactionsBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.RecMain = RecMain;
    this.activityManagePointImgBack = activityManagePointImgBack;
    this.tvTransactionsCount = tvTransactionsCount;
  }

  public abstract void setViewmodel(@Nullable TransactionsViewModel viewmodel);

  @Nullable
  public TransactionsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionsBinding>inflateInternal(inflater, R.layout.fragment_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentTransactionsBinding>inflateInternal(inflater, R.layout.fragment_transactions, null, false, component);
  }

  public static FragmentTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTransactionsBinding)bind(component, view, R.layout.fragment_transactions);
  }
}
