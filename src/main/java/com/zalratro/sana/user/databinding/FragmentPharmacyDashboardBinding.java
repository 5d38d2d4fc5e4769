/*
 * Declares the view fields and factory methods for the fragment_pharmacy_dashboard layout. It
 * exposes 43 views, among them CardView and MaterialCardView tiles, FloatingActionButtons,
 * AppCompatTextView counters, RoundRectView shapes, a RecyclerView, a ProgressBar and a
 * TextInputEditText. A subclass supplies every view through the protected constructor, which
 * stores each in a public final field of the same name, and the subclass implements setViewmodel.
 * The inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view that already exists. Overloads without a component argument fall back
 * to DataBindingUtil.getDefaultComponent().
 */
package com.zalratro.sana.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.pharmacyDashboard.PharmaciesDashboardViewModel;

public abstract class FragmentPharmacyDashboardBinding extends ViewDataBinding {
  /**
   * Typed as MaterialCardView, while most other tiles here are plain CardView, so card-specific
   * calls like stroke setters exist only on the MaterialCardView fields.
   */
  @NonNull
  public final MaterialCardView btDrugFind;

  /**
   * An AppCompatButton, unlike btnOpenCheckoutRequest, which is a MaterialButton, so Material-only
   * styling calls are not available on it.
   */
  @NonNull
  public final AppCompatButton btnAcceptQR;

  @NonNull
  public final CardView btnActive;

  @NonNull
  public final CardView btnArchived;

  @NonNull
  public final CardView btnClosedPrescs;

  @NonNull
  public final CardView btnClubPanel;

  /**
   * One of four FloatingActionButtons, along with btnInbox, btnQR and btnSettings.
   */
  @NonNull
  public final FloatingActionButton btnExit;

  @NonNull
  public final FloatingActionButton btnInbox;

  @NonNull
  public final MaterialButton btnOpenCheckoutRequest;

  @NonNull
  public final FloatingActionButton btnQR;

  @NonNull
  public final CardView btnRate;

  @NonNull
  public final FloatingActionButton btnSettings;

  @NonNull
  public final CardView btnTransactions;

  @NonNull
  public final CardView clParentAnswerAverage;

  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * The only text input on this screen, so it is the only field here with editable text.
   */
  @NonNull
  public final TextInputEditText etInputCode1;

  /**
   * A ProgressBar, so loading state is shown by changing its visibility rather than by setting
   * text.
   */
  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final MaterialCardView mcvLockedBalance;

  @NonNull
  public final MaterialCardView mcvLostPrescriptions;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * RoundRectView comes from the shapeofview library. rrv1, rrv3 and rrv5 are the only three
   * declared, so code that expects rrv2 or rrv4 finds no such field.
   */
  @NonNull
  public final RoundRectView rrv1;

  @NonNull
  public final RoundRectView rrv3;

  @NonNull
  public final RoundRectView rrv5;

  /**
   * The only RecyclerView here, so an adapter and layout manager must be set before it shows
   * items.
   */
  @NonNull
  public final RecyclerView rvEmployees;

  /**
   * Declared as a LinearLayout, not a RecyclerView, so RecyclerView methods and a cast to
   * RecyclerView are not possible on it.
   */
  @NonNull
  public final LinearLayout rvNodes;

  @NonNull
  public final TextView tvActivePrescCount;

  /**
   * tvAnswerAverage, tvClosedCount and tvReport1 to tvReport8 are AppCompatTextView. The other
   * text fields are plain TextView, and both accept setText the same way.
   */
  @NonNull
  public final AppCompatTextView tvAnswerAverage;

  @NonNull
  public final AppCompatTextView tvClosedCount;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvDrugFindCount;

  @NonNull
  public final TextView tvLockedBalance;

  @NonNull
  public final TextView tvLockedBalanceValue;

  @NonNull
  public final TextView tvLostPrescriptions;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final AppCompatTextView tvReport1;

  @NonNull
  public final AppCompatTextView tvReport2;

  @NonNull
  public final AppCompatTextView tvReport3;

  @NonNull
  public final AppCompatTextView tvReport4;

  @NonNull
  public final AppCompatTextView tvReport5;

  @NonNull
  public final AppCompatTextView tvReport6;

  @NonNull
  public final AppCompatTextView tvReport7;

  @NonNull
  public final AppCompatTextView tvReport8;

  @NonNull
  public final TextView tvUserTitle;

  @Bindable
  protected PharmaciesDashboardViewModel mViewmodel;

  /**
   * The view arguments must arrive in exactly this order, and each is stored unchanged in the
   * field of the same name. Many share a type, such as seven CardViews and eight tvReport fields,
   * so swapping two of them compiles but wires the wrong view to a field.
   */
  protected FragmentPharmacyDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView btDrugFind, AppCompatButton btnAcceptQR,
      CardView btnActive, CardView btnArchived, CardView btnClosedPrescs, CardView btnClubPanel,
      FloatingActionButton btnExit, FloatingActionButton btnInbox,
      MaterialButton btnOpenCheckoutRequest, FloatingActionButton btnQR, CardView btnRate,
      FloatingActionButton btnSettings, CardView btnTransactions, CardView clParentAnswerAverage,
      ConstraintLayout clUserInfo, TextInputEditText etInputCode1, ProgressBar loadingSpinner,
      MaterialCardView mcvLockedBalance, MaterialCardView mcvLostPrescriptions,
      ConstraintLayout rootLayout, RoundRectView rrv1, RoundRectView rrv3, RoundRectView rrv5,
      RecyclerView rvEmployees, LinearLayout rvNodes, TextView tvActivePrescCount,
      AppCompatTextView tvAnswerAverage, AppCompatTextView tvClosedCount, TextView tvCurrentBalance,
      TextView tvDrugFindCount, TextView tvLockedBalance, TextView tvLockedBalanceValue,
      TextView tvLostPrescriptions, TextView tvPharmacyName, AppCompatTextView tvReport1,
      AppCompatTextView tvReport2, AppCompatTextView tvReport3, AppCompatTextView tvReport4,
      AppCompatTextView tvReport5, AppCompatTextView tvReport6, AppCompatTextView tvReport7,
      AppCompatTextView tvReport8, TextView tvUserTitle) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
    // watches, and it sizes its observer storage from that.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDrugFind = btDrugFind;
    this.btnAcceptQR = btnAcceptQR;
    this.btnActive = btnActive;
    this.btnArchived = btnArchived;
    this.btnClosedPrescs = btnClosedPrescs;
    this.btnClubPanel = btnClubPanel;
    this.btnExit = btnExit;
    this.btnInbox = btnInbox;
    this.btnOpenCheckoutRequest = btnOpenCheckoutRequest;
    this.btnQR = btnQR;
    this.btnRate = btnRate;
    this.btnSettings = btnSettings;
    this.btnTransactions = btnTransactions;
    this.clParentAnswerAverage = clParentAnswerAverage;
    this.clUserInfo = clUserInfo;
    this.etInputCode1 = etInputCode1;
    this.loadingSpinner = loadingSpinner;
    this.mcvLockedBalance = mcvLockedBalance;
    this.mcvLostPrescriptions = mcvLostPrescriptions;
    this.rootLayout = rootLayout;
    this.rrv1 = rrv1;
    this.rrv3 = rrv3;
    this.rrv5 = rrv5;
    this.rvEmployees = rvEmployees;
    this.rvNodes = rvNodes;
    this.tvActivePrescCount = tvActivePrescCount;
    this.tvAnswerAverage = tvAnswerAverage;
    this.tvClosedCount = tvClosedCount;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvDrugFindCount = tvDrugFindCount;
    this.tvLockedBalance = tvLockedBalance;
    this.tvLockedBalanceValue = tvLockedBalanceValue;
    this.tvLostPrescriptions = tvLostPrescriptions;
    this.tvPharmacyName = tvPharmacyName;
    this.tvReport1 = tvReport1;
    this.tvReport2 = tvReport2;
    this.tvReport3 = tvReport3;
    this.tvReport4 = tvReport4;
    this.tvReport5 = tvReport5;
    this.tvReport6 = tvReport6;
    this.tvReport7 = tvReport7;
    this.tvReport8 = tvReport8;
    this.tvUserTitle = tvUserTitle;
  }

  /**
   * The subclass decides whether setting this also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable PharmaciesDashboardViewModel viewmodel);

  @Nullable
  public PharmaciesDashboardViewModel getViewmodel() {
    // Returns the last value the subclass stored, or null before any set.
    return mViewmodel;
  }

  @NonNull
  public static FragmentPharmacyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPharmacyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentPharmacyDashboardBinding>inflateInternal(inflater, R.layout.fragment_pharmacy_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPharmacyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload with no parent, so the caller must attach the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPharmacyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach mean the layout root's layout parameters are not resolved
    // against any parent container.
    return ViewDataBinding.<FragmentPharmacyDashboardBinding>inflateInternal(inflater, R.layout.fragment_pharmacy_dashboard, null, false, component);
  }

  public static FragmentPharmacyDashboardBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPharmacyDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_pharmacy_dashboard.
    return (FragmentPharmacyDashboardBinding)bind(component, view, R.layout.fragment_pharmacy_dashboard);
  }
}
