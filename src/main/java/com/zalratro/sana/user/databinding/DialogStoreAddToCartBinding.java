/*
 * Declares the typed holder for the dialog_store_add_to_cart layout. Eleven final fields expose
 * its buttons, image views, containers and text views, and one bindable slot holds a
 * StoreViewModel. The static factories either inflate the layout or bind an existing view. In each
 * case ViewDataBinding creates the concrete subclass that fills the fields through the protected
 * constructor.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.store.StoreViewModel;

public abstract class DialogStoreAddToCartBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setViewmodel and read back by getViewmodel; it is null until a view
   * model is assigned.
   */
  @Bindable
  protected StoreViewModel mViewmodel;

  public final MaterialButton btnAddToCart;

  public final MaterialButton btnGoToCart;

  public final ImageView btnIncrease;

  public final ImageView btnReduce;

  public final LinearLayout clMoreDetails;

  public final LinearLayout clNumberPickers;

  public final TextView tvAlert;

  public final TextView tvCount;

  public final TextView tvDesc;

  public final TextView tvPhTitle;

  public final TextView tvPrice;

  /**
   * Parameters come in alphabetical order, not slot order, and each is cast from its own slot in
   * the bindings array. Adding a view therefore means updating both this parameter list and the
   * matching slot cast in the subclass.
   */
  protected DialogStoreAddToCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddToCart, MaterialButton btnGoToCart, ImageView btnIncrease,
      ImageView btnReduce, LinearLayout clMoreDetails, LinearLayout clNumberPickers,
      TextView tvAlert, TextView tvCount, TextView tvDesc, TextView tvPhTitle, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToCart = btnAddToCart;
    this.btnGoToCart = btnGoToCart;
    this.btnIncrease = btnIncrease;
    this.btnReduce = btnReduce;
    this.clMoreDetails = clMoreDetails;
    this.clNumberPickers = clNumberPickers;
    this.tvAlert = tvAlert;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvPhTitle = tvPhTitle;
    this.tvPrice = tvPrice;
  }

  public abstract void setViewmodel(@Nullable StoreViewModel viewmodel);

  @Nullable
  public StoreViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogStoreAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which stays null unless the app installed one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStoreAddToCartBinding>inflateInternal(inflater, R.layout.dialog_store_add_to_cart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStoreAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no parent layout params.
    return ViewDataBinding.<DialogStoreAddToCartBinding>inflateInternal(inflater, R.layout.dialog_store_add_to_cart, null, false, component);
  }

  @NonNull
  public static DialogStoreAddToCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreAddToCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from dialog_store_add_to_cart.
    return (DialogStoreAddToCartBinding)bind(component, view, R.layout.dialog_store_add_to_cart);
  }
}
