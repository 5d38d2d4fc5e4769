/*
 * Declares the typed view holder for the prescription-details layout. Each view with an id is a
 * public final field, set once by the protected constructor, and a PrescriptionViewModel sits in a
 * bindable field whose setter a concrete subclass must supply. Callers get an instance through the
 * static inflate or bind factories, which pass R.layout.fragment_prescription_details to
 * ViewDataBinding and cast the result to this type. The overloads without a component argument use
 * DataBindingUtil's default component, which is null unless one was registered with
 * setDefaultComponent.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.prescription.PrescriptionViewModel;

/**
 * Abstract because setViewmodel has no body here; instances come only from the factories below,
 * which return whatever ViewDataBinding builds for this layout.
 */
public abstract class FragmentPrescriptionDetailsBinding extends ViewDataBinding {
  
    /**
     * Names are used exactly as written: ColRoot and the three Tv fields begin with a capital
     * letter, unlike the others, so callers must match that spelling.
     */
    public final ConstraintLayout ColRoot;

    public final TextView TvDeliverAddress;

    public final TextView TvDescription;

    public final AppCompatTextView TvNumberPrescription;

    public final AppBarLayout actionbar;

    public final LottieAnimationView animationView;

    /**
     * The five btnActions fields are LinearLayout containers, not Button subclasses, so click
     * listeners attach to the whole container.
     */
    public final LinearLayout btnActionsAccept;

    public final LinearLayout btnActionsAcceptCondition;

    public final LinearLayout btnActionsFastDeliver;

    public final LinearLayout btnActionsRefund;

    public final LinearLayout btnActionsReject;

    /**
     * The MaterialButton fields accept Material styling calls such as setIcon or setStrokeColor
     * that a plain TextView lacks.
     */
    public final MaterialButton btnCallPatient;

    public final MaterialButton btnCancelAll;

    public final MaterialButton btnCancelAll2;

    public final AppCompatImageView btnClose;

    public final MaterialButton btnPharmacyActions;

    public final MaterialButton btnShowPharmacyDetails;

    public final MaterialButton btnStartPay;

    public final MaterialButton btnSupport;

    public final MaterialCardView cardStatusParent;

    public final LinearLayout clBadges;

    public final LinearLayout clDeliverRequestInfo;

    public final LinearLayout clDepositNotPaid;

    public final LinearLayout clDepositPaid;

    public final LinearLayout clDescriptionParent;

    public final LinearLayout clImages;

    /**
     * The cl prefix does not fix the type: clMainContainer is a NestedScrollView, clPayPanel and
     * clSmartData are ConstraintLayouts, and the other cl fields are LinearLayouts.
     */
    public final NestedScrollView clMainContainer;

    public final LinearLayout clOtcParent;

    public final ConstraintLayout clPayPanel;

    public final LinearLayout clPharmacies;

    public final LinearLayout clPharmaciesConditions;

    public final LinearLayout clPharmacyVisits;

    public final LinearLayout clQrCode;

    public final LinearLayout clRefundedBy;

    public final LinearLayout clRespondedBy;

    public final ConstraintLayout clSmartData;

    public final LinearLayout clUserDetails;

    /**
     * CircularRevealLinearLayout is a Material library LinearLayout that can take part in
     * circular-reveal effects, so containerActions can be revealed or hidden that way.
     */
    public final CircularRevealLinearLayout containerActions;

    public final LinearLayout containerShowDeposit;

    /**
     * PhotoView is an ImageView subclass that adds pinch and double-tap zoom, so imgFullScreen
     * supports zoom without a custom touch handler.
     */
    public final PhotoView imgFullScreen;

    public final AppCompatImageView imgPrescriptionQrCode;

    public final MaterialCardView materialCardView;

    public final MaterialCardView materialCardView2;

    public final MaterialCardView materialCardView3;

    public final LinearLayout parentActions;

    /**
     * Eight RecyclerView fields follow; each shows nothing until calling code gives it a layout
     * manager and an adapter.
     */
    public final RecyclerView rcBadges;

    public final RecyclerView rcDeposit;

    public final RecyclerView rcDepositPortals;

    public final RecyclerView rcDepositRules;

    public final RecyclerView rcImages;

    public final RecyclerView rcPharmacies;

    public final RecyclerView rcPharmaciesConditions;

    public final RecyclerView rcPharmacyVisits;

    /**
     * ShimmerFrameLayout draws a moving highlight over its children while shimmering, which
     * callers start and stop through its own startShimmer and stopShimmer methods.
     */
    public final ShimmerFrameLayout shimmerStatus;

    /**
     * statuesIcon and statuesTitle keep their spelling; renaming them changes the public fields
     * callers use.
     */
    public final AppCompatImageView statuesIcon;

    public final AppCompatTextView statuesTitle;

    public final TextView tvBtnAccept;

    public final TextView tvBtnFastDeliver;

    public final TextView tvBtnRefund;

    /**
     * tvConditionHint alone is a MaterialTextView, so code that assumes a plain TextView still
     * works because it is a subclass.
     */
    public final MaterialTextView tvConditionHint;

    public final TextView tvCreateDate;

    public final TextView tvCurrentBalance;

    public final TextView tvDepositNotPaidHint;

    public final TextView tvDepositPaidHint;

    public final TextView tvDepositPayValue;

    public final TextView tvHintPharmacies;

    public final TextView tvHintSmart;

    public final TextView tvImagesCount;

    public final TextView tvNationalCode;

    public final TextView tvOtcInfo;

    public final TextView tvPharmacyUserInfo;

    public final TextView tvPhoneNumber;

    public final TextView tvPrescDistance;

    public final TextView tvPrescriptionType;

    public final TextView tvQrValue;

    public final TextView tvRefundInfo;

    public final TextView tvSmartPhCount;

    public final TextView tvSmartRejectCount;

    public final TextView tvSmartVisitCount;

    public final TextView tvTotalPharmaciesConditionsCount;

    public final TextView tvTotalPharmaciesCount;

    public final TextView tvUserName;

    @Bindable
    protected PrescriptionViewModel mViewmodel;

    /**
     * Only a subclass calls this, passing each view already found in the inflated tree, in exactly
     * this parameter order. _localFieldCount is how many observable fields that subclass tracks,
     * and it goes to the base class unchanged.
     */
    protected FragmentPrescriptionDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout ColRoot, TextView TvDeliverAddress,
        TextView TvDescription, AppCompatTextView TvNumberPrescription, AppBarLayout actionbar,
        LottieAnimationView animationView, LinearLayout btnActionsAccept,
        LinearLayout btnActionsAcceptCondition, LinearLayout btnActionsFastDeliver,
        LinearLayout btnActionsRefund, LinearLayout btnActionsReject, MaterialButton btnCallPatient,
        MaterialButton btnCancelAll, MaterialButton btnCancelAll2, AppCompatImageView btnClose,
        MaterialButton btnPharmacyActions, MaterialButton btnShowPharmacyDetails,
        MaterialButton btnStartPay, MaterialButton btnSupport, MaterialCardView cardStatusParent,
        LinearLayout clBadges, LinearLayout clDeliverRequestInfo, LinearLayout clDepositNotPaid,
        LinearLayout clDepositPaid, LinearLayout clDescriptionParent, LinearLayout clImages,
        NestedScrollView clMainContainer, LinearLayout clOtcParent, ConstraintLayout clPayPanel,
        LinearLayout clPharmacies, LinearLayout clPharmaciesConditions,
        LinearLayout clPharmacyVisits, LinearLayout clQrCode, LinearLayout clRefundedBy,
        LinearLayout clRespondedBy, ConstraintLayout clSmartData, LinearLayout clUserDetails,
        CircularRevealLinearLayout containerActions, LinearLayout containerShowDeposit,
        PhotoView imgFullScreen, AppCompatImageView imgPrescriptionQrCode,
        MaterialCardView materialCardView, MaterialCardView materialCardView2,
        MaterialCardView materialCardView3, LinearLayout parentActions, RecyclerView rcBadges,
        RecyclerView rcDeposit, RecyclerView rcDepositPortals, RecyclerView rcDepositRules,
        RecyclerView rcImages, RecyclerView rcPharmacies, RecyclerView rcPharmaciesConditions,
        RecyclerView rcPharmacyVisits, ShimmerFrameLayout shimmerStatus,
        AppCompatImageView statuesIcon, AppCompatTextView statuesTitle, TextView tvBtnAccept,
        TextView tvBtnFastDeliver, TextView tvBtnRefund, MaterialTextView tvConditionHint,
        TextView tvCreateDate, TextView tvCurrentBalance, TextView tvDepositNotPaidHint,
        TextView tvDepositPaidHint, TextView tvDepositPayValue, TextView tvHintPharmacies,
        TextView tvHintSmart, TextView tvImagesCount, TextView tvNationalCode, TextView tvOtcInfo,
        TextView tvPharmacyUserInfo, TextView tvPhoneNumber, TextView tvPrescDistance,
        TextView tvPrescriptionType, TextView tvQrValue, TextView tvRefundInfo,
        TextView tvSmartPhCount, TextView tvSmartRejectCount, TextView tvSmartVisitCount,
        TextView tvTotalPharmaciesConditionsCount, TextView tvTotalPharmaciesCount,
        TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored one to one with no null check, so a null view passed in stays
        // null in its field.
        this.ColRoot = ColRoot;
        this.TvDeliverAddress = TvDeliverAddress;
        this.TvDescription = TvDescription;
        this.TvNumberPrescription = TvNumberPrescription;
        this.actionbar = actionbar;
        this.animationView = animationView;
        this.btnActionsAccept = btnActionsAccept;
        this.btnActionsAcceptCondition = btnActionsAcceptCondition;
        this.btnActionsFastDeliver = btnActionsFastDeliver;
        this.btnActionsRefund = btnActionsRefund;
        this.btnActionsReject = btnActionsReject;
        this.btnCallPatient = btnCallPatient;
        this.btnCancelAll = btnCancelAll;
        this.btnCancelAll2 = btnCancelAll2;
        this.btnClose = btnClose;
        this.btnPharmacyActions = btnPharmacyActions;
        this.btnShowPharmacyDetails = btnShowPharmacyDetails;
        this.btnStartPay = btnStartPay;
        this.btnSupport = btnSupport;
        this.cardStatusParent = cardStatusParent;
        this.clBadges = clBadges;
        this.clDeliverRequestInfo = clDeliverRequestInfo;
        this.clDepositNotPaid = clDepositNotPaid;
        this.clDepositPaid = clDepositPaid;
        this.clDescriptionParent = clDescriptionParent;
        this.clImages = clImages;
        this.clMainContainer = clMainContainer;
        this.clOtcParent = clOtcParent;
        this.clPayPanel = clPayPanel;
        this.clPharmacies = clPharmacies;
        this.clPharmaciesConditions = clPharmaciesConditions;
        this.clPharmacyVisits = clPharmacyVisits;
        this.clQrCode = clQrCode;
        this.clRefundedBy = clRefundedBy;
        this.clRespondedBy = clRespondedBy;
        this.clSmartData = clSmartData;
        this.clUserDetails = clUserDetails;
        this.containerActions = containerActions;
        this.containerShowDeposit = containerShowDeposit;
        this.imgFullScreen = imgFullScreen;
        this.imgPrescriptionQrCode = imgPrescriptionQrCode;
        this.materialCardView = materialCardView;
        this.materialCardView2 = materialCardView2;
        this.materialCardView3 = materialCardView3;
        this.parentActions = parentActions;
        this.rcBadges = rcBadges;
        this.rcDeposit = rcDeposit;
        this.rcDepositPortals = rcDepositPortals;
        this.rcDepositRules = rcDepositRules;
        this.rcImages = rcImages;
        this.rcPharmacies = rcPharmacies;
        this.rcPharmaciesConditions = rcPharmaciesConditions;
        this.rcPharmacyVisits = rcPharmacyVisits;
        this.shimmerStatus = shimmerStatus;
        this.statuesIcon = statuesIcon;
        this.statuesTitle = statuesTitle;
        this.tvBtnAccept = tvBtnAccept;
        this.tvBtnFastDeliver = tvBtnFastDeliver;
        this.tvBtnRefund = tvBtnRefund;
        this.tvConditionHint = tvConditionHint;
        this.tvCreateDate = tvCreateDate;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvDepositNotPaidHint = tvDepositNotPaidHint;
        this.tvDepositPaidHint = tvDepositPaidHint;
        this.tvDepositPayValue = tvDepositPayValue;
        this.tvHintPharmacies = tvHintPharmacies;
        this.tvHintSmart = tvHintSmart;
        this.tvImagesCount = tvImagesCount;
        this.tvNationalCode = tvNationalCode;
        this.tvOtcInfo = tvOtcInfo;
        this.tvPharmacyUserInfo = tvPharmacyUserInfo;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvPrescDistance = tvPrescDistance;
        this.tvPrescriptionType = tvPrescriptionType;
        this.tvQrValue = tvQrValue;
        this.tvRefundInfo = tvRefundInfo;
        this.tvSmartPhCount = tvSmartPhCount;
        this.tvSmartRejectCount = tvSmartRejectCount;
        this.tvSmartVisitCount = tvSmartVisitCount;
        this.tvTotalPharmaciesConditionsCount = tvTotalPharmaciesConditionsCount;
        this.tvTotalPharmaciesCount = tvTotalPharmaciesCount;
        this.tvUserName = tvUserName;
    }

    /**
     * A concrete subclass decides what storing a new view model triggers; the getter below only
     * returns the stored field.
     */
    public abstract void setViewmodel(@Nullable PrescriptionViewModel viewmodel);

    public PrescriptionViewModel getViewmodel() {
      return mViewmodel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself, following LayoutInflater's usual contract; with true the inflated view is added to
     * root.
     */
    @NonNull
    public static FragmentPrescriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component, so callers never need to pass one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPrescriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Both parent-aware paths end here; inflateInternal inflates the layout and returns its
      // binding, cast to this type by the type argument.
      return ViewDataBinding.<FragmentPrescriptionDetailsBinding>inflateInternal(inflater, R.layout.fragment_prescription_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPrescriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, also using the default component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPrescriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Passing null and false means the root's layout attributes from XML are not turned into
      // LayoutParams until the view is added to a parent.
      return ViewDataBinding.<FragmentPrescriptionDetailsBinding>inflateInternal(inflater, R.layout.fragment_prescription_details, null, false, component);
    }

    /**
     * For a view already inflated from this layout elsewhere; it wraps that existing view rather
     * than creating a new one.
     */
    public static FragmentPrescriptionDetailsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPrescriptionDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
      // Delegates to the static ViewDataBinding.bind with this layout's id, then narrows the
      // returned ViewDataBinding to this type.
      return (FragmentPrescriptionDetailsBinding)bind(component, view, R.layout.fragment_prescription_details);
    }
  }
