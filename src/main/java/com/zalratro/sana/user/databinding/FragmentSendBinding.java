/*
 * Holds typed, final references to the 65 views of the fragment_send layout and to the
 * PrescriptionViewModel variable that layout declares, so fragment code can reach each widget
 * without searching the view tree. Callers get an instance from one of the static inflate methods,
 * which inflate the layout, or from bind, which wraps a root that is already inflated. Both routes
 * go through ViewDataBinding and return the concrete subclass that fills every field. The view
 * references are set once in the constructor and never change. mViewmodel is written only through
 * the subclass's setViewmodel and is read back through getViewmodel.
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModel;

/**
 * Abstract because a subclass supplies setViewmodel and the binding pass; the public fields below
 * are the surface that fragment code uses.
 */
public abstract class FragmentSendBinding extends ViewDataBinding {
  /**
   * Marked non-null on the basis that the subclass fills it from the view carrying this id in
   * fragment_send, so the layout must keep that id for the annotation to hold; the same applies to
   * every view field below.
   */
  @NonNull
  public final ConstraintLayout ContainerDeliverAtCustomLocation;

  @NonNull
  public final ConstraintLayout ContainerDeliverAtPharmacy;

  @NonNull
  public final ConstraintLayout addressPick;

  @NonNull
  public final View barStep1Right;

  @NonNull
  public final View barStep2Left;

  @NonNull
  public final View barStep2Right;

  @NonNull
  public final View barStep3Left;

  @NonNull
  public final View barStep3Right;

  @NonNull
  public final Button btnAddMoreOtc;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnDeliverAtPharmacy1;

  @NonNull
  public final MaterialButton btnDeliverAtPharmacy2;

  @NonNull
  public final MaterialButton btnDeliverAtPlace1;

  @NonNull
  public final MaterialButton btnDeliverAtPlace2;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final LinearLayout btnPickDeliverLocation;

  @NonNull
  public final LinearLayout btnSmartMode;

  @NonNull
  public final AppCompatImageView btnStepBack;

  @NonNull
  public final MaterialCardView cardCanSend;

  @NonNull
  public final MaterialCardView clHintRefPharmacy;

  @NonNull
  public final LinearLayout clPickSendMode;

  @NonNull
  public final LinearLayout clRefWrapper;

  @NonNull
  public final LinearLayout clTitlePickImage;

  @NonNull
  public final LinearLayout clTitlePickOtc;

  @NonNull
  public final MaterialCardView deliverHint;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etDeliverAddress;

  @NonNull
  public final TextInputEditText etDescValue;

  @NonNull
  public final TextInputEditText etElectronicTrackCode;

  @NonNull
  public final TextInputEditText etNationalCode;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgHintPickImage;

  @NonNull
  public final ImageView imgHintPickOtc;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  @NonNull
  public final MaterialCardView inputDate;

  @NonNull
  public final MaterialCardView inputElectronicTrackCode;

  @NonNull
  public final MaterialCardView inputNationalCode;

  @NonNull
  public final ShimmerFrameLayout loadingShimmerViewContainer;

  @NonNull
  public final ConstraintLayout panelDeliverRequest;

  @NonNull
  public final ConstraintLayout panelElectronicData;

  @NonNull
  public final ConstraintLayout panelExtraDescription;

  @NonNull
  public final LinearLayout panelParent;

  @NonNull
  public final ConstraintLayout panelPickImage;

  @NonNull
  public final ConstraintLayout panelPickOtc;

  @NonNull
  public final RecyclerView rcImagePicker;

  @NonNull
  public final RecyclerView rcOtcPicker;

  @NonNull
  public final RecyclerView rcPharmacyPicker;

  @NonNull
  public final TextView tv89;

  @NonNull
  public final TextView tv90;

  @NonNull
  public final TextView tvCanSendResponse;

  @NonNull
  public final LinearLayoutCompat tvClPhRootContainer;

  @NonNull
  public final TextView tvDeliverAddress;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvElectronicHint;

  @NonNull
  public final TextView tvHintLowPharmacy2;

  @NonNull
  public final TextView tvImageHint;

  @NonNull
  public final TextView tvImagePickedCounter;

  @NonNull
  public final TextView tvOtcHint;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final MaterialButton tvPickNationalCode;

  @Bindable
  protected PrescriptionViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass asks the base class to track.
   * Every other argument is stored under the field of the same name, so the subclass must pass the
   * views in exactly this parameter order.
   */
  protected FragmentSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ContainerDeliverAtCustomLocation,
      ConstraintLayout ContainerDeliverAtPharmacy, ConstraintLayout addressPick, View barStep1Right,
      View barStep2Left, View barStep2Right, View barStep3Left, View barStep3Right,
      Button btnAddMoreOtc, AppCompatImageView btnClose, MaterialButton btnDeliverAtPharmacy1,
      MaterialButton btnDeliverAtPharmacy2, MaterialButton btnDeliverAtPlace1,
      MaterialButton btnDeliverAtPlace2, MaterialButton btnNext,
      LinearLayout btnPickDeliverLocation, LinearLayout btnSmartMode,
      AppCompatImageView btnStepBack, MaterialCardView cardCanSend, MaterialCardView clHintRefPharmacy,
      LinearLayout clPickSendMode, LinearLayout clRefWrapper, LinearLayout clTitlePickImage,
      LinearLayout clTitlePickOtc, MaterialCardView deliverHint, TextInputEditText etDate,
      TextInputEditText etDeliverAddress, TextInputEditText etDescValue,
      TextInputEditText etElectronicTrackCode, TextInputEditText etNationalCode, ImageView imageView10,
      ImageView imageView3, ImageView imageView51, ImageView imageView9, ImageView imgHintPickImage,
      ImageView imgHintPickOtc, ImageView imgStep1, ImageView imgStep2, ImageView imgStep3,
      MaterialCardView inputDate, MaterialCardView inputElectronicTrackCode,
      MaterialCardView inputNationalCode, ShimmerFrameLayout loadingShimmerViewContainer,
      ConstraintLayout panelDeliverRequest, ConstraintLayout panelElectronicData,
      ConstraintLayout panelExtraDescription, LinearLayout panelParent,
      ConstraintLayout panelPickImage, ConstraintLayout panelPickOtc, RecyclerView rcImagePicker,
      RecyclerView rcOtcPicker, RecyclerView rcPharmacyPicker, TextView tv89, TextView tv90,
      TextView tvCanSendResponse, LinearLayoutCompat tvClPhRootContainer, TextView tvDeliverAddress,
      TextView tvDescTitle, TextView tvElectronicHint, TextView tvHintLowPharmacy2,
      TextView tvImageHint, TextView tvImagePickedCounter, TextView tvOtcHint,
      AppCompatTextView tvPageTitle, MaterialButton tvPickNationalCode) {
    // The base class records the binding component, the root view and how many observable slots to
    // allocate before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments: no view is checked or changed here, because the caller has already cast
    // each one to its declared type.
    this.ContainerDeliverAtCustomLocation = ContainerDeliverAtCustomLocation;
    this.ContainerDeliverAtPharmacy = ContainerDeliverAtPharmacy;
    this.addressPick = addressPick;
    this.barStep1Right = barStep1Right;
    this.barStep2Left = barStep2Left;
    this.barStep2Right = barStep2Right;
    this.barStep3Left = barStep3Left;
    this.barStep3Right = barStep3Right;
    this.btnAddMoreOtc = btnAddMoreOtc;
    this.btnClose = btnClose;
    this.btnDeliverAtPharmacy1 = btnDeliverAtPharmacy1;
    this.btnDeliverAtPharmacy2 = btnDeliverAtPharmacy2;
    this.btnDeliverAtPlace1 = btnDeliverAtPlace1;
    this.btnDeliverAtPlace2 = btnDeliverAtPlace2;
    this.btnNext = btnNext;
    this.btnPickDeliverLocation = btnPickDeliverLocation;
    this.btnSmartMode = btnSmartMode;
    this.btnStepBack = btnStepBack;
    this.cardCanSend = cardCanSend;
    this.clHintRefPharmacy = clHintRefPharmacy;
    this.clPickSendMode = clPickSendMode;
    this.clRefWrapper = clRefWrapper;
    this.clTitlePickImage = clTitlePickImage;
    this.clTitlePickOtc = clTitlePickOtc;
    this.deliverHint = deliverHint;
    this.etDate = etDate;
    this.etDeliverAddress = etDeliverAddress;
    this.etDescValue = etDescValue;
    this.etElectronicTrackCode = etElectronicTrackCode;
    this.etNationalCode = etNationalCode;
    this.imageView10 = imageView10;
    this.imageView3 = imageView3;
    this.imageView51 = imageView51;
    this.imageView9 = imageView9;
    this.imgHintPickImage = imgHintPickImage;
    this.imgHintPickOtc = imgHintPickOtc;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.inputDate = inputDate;
    this.inputElectronicTrackCode = inputElectronicTrackCode;
    this.inputNationalCode = inputNationalCode;
    this.loadingShimmerViewContainer = loadingShimmerViewContainer;
    this.panelDeliverRequest = panelDeliverRequest;
    this.panelElectronicData = panelElectronicData;
    this.panelExtraDescription = panelExtraDescription;
    this.panelParent = panelParent;
    this.panelPickImage = panelPickImage;
    this.panelPickOtc = panelPickOtc;
    this.rcImagePicker = rcImagePicker;
    this.rcOtcPicker = rcOtcPicker;
    this.rcPharmacyPicker = rcPharmacyPicker;
    this.tv89 = tv89;
    this.tv90 = tv90;
    this.tvCanSendResponse = tvCanSendResponse;
    this.tvClPhRootContainer = tvClPhRootContainer;
    this.tvDeliverAddress = tvDeliverAddress;
    this.tvDescTitle = tvDescTitle;
    this.tvElectronicHint = tvElectronicHint;
    this.tvHintLowPharmacy2 = tvHintLowPharmacy2;
    this.tvImageHint = tvImageHint;
    this.tvImagePickedCounter = tvImagePickedCounter;
    this.tvOtcHint = tvOtcHint;
    this.tvPageTitle = tvPageTitle;
    this.tvPickNationalCode = tvPickNationalCode;
  }

  /**
   * Abstract so the concrete binding decides what storing the view model involves; getViewmodel
   * only reads back what that implementation kept.
   */
  public abstract void setViewmodel(@Nullable PrescriptionViewModel viewmodel);

  /**
   * Returns null when no view model has been set or when setViewmodel was called with null.
   */
  @Nullable
  public PrescriptionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component held by DataBindingUtil, which is null unless one
    // was registered there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_send, using root for layout parameters and attaching to it
    // only when attachToRoot is true, then binds the result, so the returned object is the
    // concrete subclass for this layout.
    return ViewDataBinding.<FragmentSendBinding>inflateInternal(inflater, R.layout.fragment_send, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent container, the root view comes back detached and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching leave the inflated root unattached; the component
    // argument is forwarded unchanged.
    return ViewDataBinding.<FragmentSendBinding>inflateInternal(inflater, R.layout.fragment_send, null, false, component);
  }

  public static FragmentSendBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_send layout, because the lookup below is
    // keyed on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSendBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_send through ViewDataBinding and narrows the result to
    // this type for the caller.
    return (FragmentSendBinding)bind(component, view, R.layout.fragment_send);
  }
}
