/*
 * Turns an Android layout resource id plus an inflated root view into the matching ViewDataBinding
 * object for this app's 43 layouts. A static SparseIntArray first maps each R.layout id to a dense
 * local number from 1 to 43. getDataBinder switches on that number and checks the root view's tag
 * against the expected "layout/<name>_0" string before constructing the binding class. getLayoutId
 * runs the reverse direction, from tag string back to R.layout id, through a separate HashMap. Two
 * lazily loaded holder classes hold the variable-name and tag tables, and collectDependencies
 * hands the framework one further mapper to consult for layouts this one does not know.
 */
package com.zalratro.sana.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratro.sana.user.databinding.ActivityGalleryBindingImpl;
import com.zalratro.sana.user.databinding.DialogAddCreditBindingImpl;
import com.zalratro.sana.user.databinding.DialogCheckoutRequestBindingImpl;
import com.zalratro.sana.user.databinding.DialogClubBindingImpl;
import com.zalratro.sana.user.databinding.DialogPickRefPharmacyBindingImpl;
import com.zalratro.sana.user.databinding.DialogPrescriptionConditionalConfirmBindingImpl;
import com.zalratro.sana.user.databinding.DialogPrescriptionDetailsPharmacyInfoBindingImpl;
import com.zalratro.sana.user.databinding.DialogPrescriptionRefundBindingImpl;
import com.zalratro.sana.user.databinding.DialogPrescriptionRejectBindingImpl;
import com.zalratro.sana.user.databinding.DialogStoreAddToCartBindingImpl;
import com.zalratro.sana.user.databinding.DialogUpdateManagerBindingImpl;
import com.zalratro.sana.user.databinding.FragmentChooseImageBindingImpl;
import com.zalratro.sana.user.databinding.FragmentDrugCreateRequestBindingImpl;
import com.zalratro.sana.user.databinding.FragmentDrugFindDetailsBindingImpl;
import com.zalratro.sana.user.databinding.FragmentDrugListBindingImpl;
import com.zalratro.sana.user.databinding.FragmentEditProfileBindingImpl;
import com.zalratro.sana.user.databinding.FragmentFeedBackBindingImpl;
import com.zalratro.sana.user.databinding.FragmentHomeBindingImpl;
import com.zalratro.sana.user.databinding.FragmentLogin2BindingImpl;
import com.zalratro.sana.user.databinding.FragmentLoginBindingImpl;
import com.zalratro.sana.user.databinding.FragmentMapBindingImpl;
import com.zalratro.sana.user.databinding.FragmentNotificationCenterBindingImpl;
import com.zalratro.sana.user.databinding.FragmentOtpBindingImpl;
import com.zalratro.sana.user.databinding.FragmentPharmaciesListBindingImpl;
import com.zalratro.sana.user.databinding.FragmentPharmacyDashboardBindingImpl;
import com.zalratro.sana.user.databinding.FragmentPharmacyDetailsBindingImpl;
import com.zalratro.sana.user.databinding.FragmentPharmacySettingsBindingImpl;
import com.zalratro.sana.user.databinding.FragmentPrescriptionDetailsBindingImpl;
import com.zalratro.sana.user.databinding.FragmentPrescriptionListBindingImpl;
import com.zalratro.sana.user.databinding.FragmentProfileBindingImpl;
import com.zalratro.sana.user.databinding.FragmentScannerBindingImpl;
import com.zalratro.sana.user.databinding.FragmentSendBindingImpl;
import com.zalratro.sana.user.databinding.FragmentSendPickModeBindingImpl;
import com.zalratro.sana.user.databinding.FragmentSplashBindingImpl;
import com.zalratro.sana.user.databinding.FragmentStoreCartBindingImpl;
import com.zalratro.sana.user.databinding.FragmentStoreDashboardBindingImpl;
import com.zalratro.sana.user.databinding.FragmentStoreOrderDetailsBindingImpl;
import com.zalratro.sana.user.databinding.FragmentStoreOrdersListBindingImpl;
import com.zalratro.sana.user.databinding.FragmentStorePaymentBindingImpl;
import com.zalratro.sana.user.databinding.FragmentStoreProductDetailsBindingImpl;
import com.zalratro.sana.user.databinding.FragmentStoreProductsListBindingImpl;
import com.zalratro.sana.user.databinding.FragmentSupportBindingImpl;
import com.zalratro.sana.user.databinding.FragmentTransactionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, so the framework calls these overrides rather than app
 * code. The three tables must stay in step: the local-number constants, the
 * INTERNAL_LAYOUT_ID_LOOKUP entries, and the tag strings in both the switch and
 * InnerLayoutIdLookup. Adding a layout means touching all of them. Missing any one makes that
 * layout fall through to null or throw on its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because 0 is the "no entry" result of SparseIntArray.get. A
   * layout given 0 here would be indistinguishable from an unknown layout and would never reach
   * the switch. Each number must be unique and must match exactly one case label below.
   */
  private static final int LAYOUT_ACTIVITYGALLERY = 1;

  private static final int LAYOUT_DIALOGADDCREDIT = 2;

  private static final int LAYOUT_DIALOGCHECKOUTREQUEST = 3;

  private static final int LAYOUT_DIALOGCLUB = 4;

  private static final int LAYOUT_DIALOGPICKREFPHARMACY = 5;

  private static final int LAYOUT_DIALOGPRESCRIPTIONCONDITIONALCONFIRM = 6;

  private static final int LAYOUT_DIALOGPRESCRIPTIONDETAILSPHARMACYINFO = 7;

  private static final int LAYOUT_DIALOGPRESCRIPTIONREFUND = 8;

  private static final int LAYOUT_DIALOGPRESCRIPTIONREJECT = 9;

  private static final int LAYOUT_DIALOGSTOREADDTOCART = 10;

  private static final int LAYOUT_DIALOGUPDATEMANAGER = 11;

  private static final int LAYOUT_FRAGMENTCHOOSEIMAGE = 12;

  private static final int LAYOUT_FRAGMENTDRUGCREATEREQUEST = 13;

  private static final int LAYOUT_FRAGMENTDRUGFINDDETAILS = 14;

  private static final int LAYOUT_FRAGMENTDRUGLIST = 15;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 16;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  /**
   * fragment_login takes 19 and fragment_login_2 takes 20, following the resource names in sorted
   * order. The import list orders the two classes differently, which has no effect on lookup.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 19;

  private static final int LAYOUT_FRAGMENTLOGIN2 = 20;

  private static final int LAYOUT_FRAGMENTMAP = 21;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONCENTER = 22;

  private static final int LAYOUT_FRAGMENTOTP = 23;

  private static final int LAYOUT_FRAGMENTPHARMACIESLIST = 24;

  private static final int LAYOUT_FRAGMENTPHARMACYDASHBOARD = 25;

  private static final int LAYOUT_FRAGMENTPHARMACYDETAILS = 26;

  private static final int LAYOUT_FRAGMENTPHARMACYSETTINGS = 27;

  private static final int LAYOUT_FRAGMENTPRESCRIPTIONDETAILS = 28;

  private static final int LAYOUT_FRAGMENTPRESCRIPTIONLIST = 29;

  private static final int LAYOUT_FRAGMENTPROFILE = 30;

  private static final int LAYOUT_FRAGMENTSCANNER = 31;

  private static final int LAYOUT_FRAGMENTSEND = 32;

  private static final int LAYOUT_FRAGMENTSENDPICKMODE = 33;

  private static final int LAYOUT_FRAGMENTSPLASH = 34;

  private static final int LAYOUT_FRAGMENTSTORECART = 35;

  private static final int LAYOUT_FRAGMENTSTOREDASHBOARD = 36;

  private static final int LAYOUT_FRAGMENTSTOREORDERDETAILS = 37;

  private static final int LAYOUT_FRAGMENTSTOREORDERSLIST = 38;

  private static final int LAYOUT_FRAGMENTSTOREPAYMENT = 39;

  private static final int LAYOUT_FRAGMENTSTOREPRODUCTDETAILS = 40;

  private static final int LAYOUT_FRAGMENTSTOREPRODUCTSLIST = 41;

  private static final int LAYOUT_FRAGMENTSUPPORT = 42;

  /**
   * The highest local number, 43, equals the layout count and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_FRAGMENTTRANSACTIONS = 43;

  /**
   * Maps framework R.layout ids, which are large sparse integers, to the dense numbers 1 to 43 so
   * the switch in getDataBinder can use compact case labels. The capacity of 43 lets all entries
   * fit without the array growing. The table is filled once, in the static block below, when the
   * class is initialized, and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each put pairs one R.layout id with its local constant. A layout absent from this block is
    // treated as foreign by getDataBinder, which then returns null even if a binding class exists
    // for it. A duplicated constant would route two layouts into the same case, and the second
    // layout would then fail that case's tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_credit, LAYOUT_DIALOGADDCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_checkout_request, LAYOUT_DIALOGCHECKOUTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_club, LAYOUT_DIALOGCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pick_ref_pharmacy, LAYOUT_DIALOGPICKREFPHARMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prescription_conditional_confirm, LAYOUT_DIALOGPRESCRIPTIONCONDITIONALCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prescription_details_pharmacy_info, LAYOUT_DIALOGPRESCRIPTIONDETAILSPHARMACYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prescription_refund, LAYOUT_DIALOGPRESCRIPTIONREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prescription_reject, LAYOUT_DIALOGPRESCRIPTIONREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_add_to_cart, LAYOUT_DIALOGSTOREADDTOCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_manager, LAYOUT_DIALOGUPDATEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_image, LAYOUT_FRAGMENTCHOOSEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drug_create_request, LAYOUT_FRAGMENTDRUGCREATEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drug_find_details, LAYOUT_FRAGMENTDRUGFINDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drug_list, LAYOUT_FRAGMENTDRUGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_back, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_2, LAYOUT_FRAGMENTLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_center, LAYOUT_FRAGMENTNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pharmacies_list, LAYOUT_FRAGMENTPHARMACIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pharmacy_dashboard, LAYOUT_FRAGMENTPHARMACYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pharmacy_details, LAYOUT_FRAGMENTPHARMACYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pharmacy_settings, LAYOUT_FRAGMENTPHARMACYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prescription_details, LAYOUT_FRAGMENTPRESCRIPTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prescription_list, LAYOUT_FRAGMENTPRESCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanner, LAYOUT_FRAGMENTSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send, LAYOUT_FRAGMENTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_pick_mode, LAYOUT_FRAGMENTSENDPICKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_cart, LAYOUT_FRAGMENTSTORECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_dashboard, LAYOUT_FRAGMENTSTOREDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_order_details, LAYOUT_FRAGMENTSTOREORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_orders_list, LAYOUT_FRAGMENTSTOREORDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_payment, LAYOUT_FRAGMENTSTOREPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_product_details, LAYOUT_FRAGMENTSTOREPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_products_list, LAYOUT_FRAGMENTSTOREPRODUCTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transactions, LAYOUT_FRAGMENTTRANSACTIONS);
  }

  /**
   * Single-root lookup works in three steps. It translates layoutId to a local number, demands a
   * non-null tag on the root view, and then matches the tag string for that layout. Each case
   * either returns a newly constructed binding over the given view or throws. The method returns
   * null only when the layout id is not in this mapper's table, which lets the caller try the
   * mappers from collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key that was never put, so an unknown layoutId gives 0 and
    // skips the whole block. For example, R.layout.fragment_home gives 18, while an id from
    // another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the "layout/<name>_0" marker that identifies which layout file
      // produced the view. The binding constructors below rely on this marker being correct.
      final Object tag = view.getTag();
      // A layout this mapper owns but whose root has no tag is an error, not a miss, so it throws
      // instead of returning null. Returning null would make the caller treat the view as unbound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 43 has a case. Each case compares the tag by String.equals on
      // a literal, so a tag that is not a String, or a String for a different layout, fails the
      // check. There is no default branch. A positive number without a case would leave the switch
      // and reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGALLERY: {
          // Worked case: a view inflated from activity_gallery carries tag
          // "layout/activity_gallery_0", and equals succeeds, so an ActivityGalleryBindingImpl
          // wraps that view. Passing the same layoutId with a view tagged "layout/fragment_map_0"
          // goes to the throw on the next line instead.
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          // The message embeds the received tag, so a mismatched or reused view can be diagnosed
          // from the stack trace. This path is reached only when the layout id is known and the
          // tag is non-null but differs.
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCREDIT: {
          if ("layout/dialog_add_credit_0".equals(tag)) {
            return new DialogAddCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKOUTREQUEST: {
          if ("layout/dialog_checkout_request_0".equals(tag)) {
            return new DialogCheckoutRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_checkout_request is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLUB: {
          if ("layout/dialog_club_0".equals(tag)) {
            return new DialogClubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_club is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKREFPHARMACY: {
          if ("layout/dialog_pick_ref_pharmacy_0".equals(tag)) {
            return new DialogPickRefPharmacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_ref_pharmacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRESCRIPTIONCONDITIONALCONFIRM: {
          if ("layout/dialog_prescription_conditional_confirm_0".equals(tag)) {
            return new DialogPrescriptionConditionalConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prescription_conditional_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRESCRIPTIONDETAILSPHARMACYINFO: {
          if ("layout/dialog_prescription_details_pharmacy_info_0".equals(tag)) {
            return new DialogPrescriptionDetailsPharmacyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prescription_details_pharmacy_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRESCRIPTIONREFUND: {
          if ("layout/dialog_prescription_refund_0".equals(tag)) {
            return new DialogPrescriptionRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prescription_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRESCRIPTIONREJECT: {
          if ("layout/dialog_prescription_reject_0".equals(tag)) {
            return new DialogPrescriptionRejectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prescription_reject is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOREADDTOCART: {
          if ("layout/dialog_store_add_to_cart_0".equals(tag)) {
            return new DialogStoreAddToCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_store_add_to_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEMANAGER: {
          if ("layout/dialog_update_manager_0".equals(tag)) {
            return new DialogUpdateManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEIMAGE: {
          if ("layout/fragment_choose_image_0".equals(tag)) {
            return new FragmentChooseImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRUGCREATEREQUEST: {
          if ("layout/fragment_drug_create_request_0".equals(tag)) {
            return new FragmentDrugCreateRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drug_create_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRUGFINDDETAILS: {
          if ("layout/fragment_drug_find_details_0".equals(tag)) {
            return new FragmentDrugFindDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drug_find_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRUGLIST: {
          if ("layout/fragment_drug_list_0".equals(tag)) {
            return new FragmentDrugListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drug_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        // The tag keeps the underscore of the resource name fragment_feed_back, while the constant
        // and class names drop it. The string, not the constant name, must match the view's tag.
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feed_back_0".equals(tag)) {
            return new FragmentFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // The "_0" suffix is appended after the full resource name fragment_login_2, giving
        // "fragment_login_2_0". Trimming the suffix by pattern would therefore be ambiguous, which
        // is why each case compares the whole literal.
        case  LAYOUT_FRAGMENTLOGIN2: {
          if ("layout/fragment_login_2_0".equals(tag)) {
            return new FragmentLogin2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONCENTER: {
          if ("layout/fragment_notification_center_0".equals(tag)) {
            return new FragmentNotificationCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHARMACIESLIST: {
          if ("layout/fragment_pharmacies_list_0".equals(tag)) {
            return new FragmentPharmaciesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pharmacies_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHARMACYDASHBOARD: {
          if ("layout/fragment_pharmacy_dashboard_0".equals(tag)) {
            return new FragmentPharmacyDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pharmacy_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHARMACYDETAILS: {
          if ("layout/fragment_pharmacy_details_0".equals(tag)) {
            return new FragmentPharmacyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pharmacy_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHARMACYSETTINGS: {
          if ("layout/fragment_pharmacy_settings_0".equals(tag)) {
            return new FragmentPharmacySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pharmacy_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESCRIPTIONDETAILS: {
          if ("layout/fragment_prescription_details_0".equals(tag)) {
            return new FragmentPrescriptionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prescription_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESCRIPTIONLIST: {
          if ("layout/fragment_prescription_list_0".equals(tag)) {
            return new FragmentPrescriptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prescription_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANNER: {
          if ("layout/fragment_scanner_0".equals(tag)) {
            return new FragmentScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEND: {
          if ("layout/fragment_send_0".equals(tag)) {
            return new FragmentSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDPICKMODE: {
          if ("layout/fragment_send_pick_mode_0".equals(tag)) {
            return new FragmentSendPickModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_pick_mode is invalid. Received: " + tag);
        }
        // Same pattern as every other case: an exact literal match constructs
        // FragmentSplashBindingImpl over the passed view, and anything else throws
        // IllegalArgumentException naming fragment_splash.
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORECART: {
          if ("layout/fragment_store_cart_0".equals(tag)) {
            return new FragmentStoreCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREDASHBOARD: {
          if ("layout/fragment_store_dashboard_0".equals(tag)) {
            return new FragmentStoreDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREORDERDETAILS: {
          if ("layout/fragment_store_order_details_0".equals(tag)) {
            return new FragmentStoreOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREORDERSLIST: {
          if ("layout/fragment_store_orders_list_0".equals(tag)) {
            return new FragmentStoreOrdersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_orders_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREPAYMENT: {
          if ("layout/fragment_store_payment_0".equals(tag)) {
            return new FragmentStorePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREPRODUCTDETAILS: {
          if ("layout/fragment_store_product_details_0".equals(tag)) {
            return new FragmentStoreProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREPRODUCTSLIST: {
          if ("layout/fragment_store_products_list_0".equals(tag)) {
            return new FragmentStoreProductsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_products_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        // Last case, covering local number 43. The literal here must equal the final key in
        // InnerLayoutIdLookup so that getLayoutId and this method agree on the same tag.
        case  LAYOUT_FRAGMENTTRANSACTIONS: {
          if ("layout/fragment_transactions_0".equals(tag)) {
            return new FragmentTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, meaning the layout is not registered here. The null
    // tells the framework to consult other mappers.
    return null;
  }

  /**
   * Multi-root variant, taking the array of root views that one layout produced. A null or empty
   * array returns null at once. For a known layout, only the first view's tag is read and a null
   * tag throws. No case in the shown code constructs a binding from the array, so this method
   * returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding the array before indexing keeps views[0] from raising NullPointerException or
    // ArrayIndexOutOfBoundsException on an empty input.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, so a foreign layoutId again gives 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The tags of any further roots are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the dispatch above: converts a root view's tag string into the R.layout id it came
   * from. The return value follows the framework convention that 0 means "not a layout of this
   * mapper". For example, "layout/fragment_otp_0" yields R.layout.fragment_otp, while
   * "layout/unknown_0" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so the nested holder class is not loaded for
    // it.
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for an absent key. That null is turned into 0 on the next line
    // rather than unboxed, which would otherwise throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Only ids 0 and 1 have entries.
   * SparseArray.get returns null for any other id, and that null is passed through unchanged to
   * the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list on every call, holding a new instance of the base-adapters
   * library mapper. The framework can consult it for layouts and variable ids this mapper does not
   * cover.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a static nested class it is initialized
   * only on first access to sKeys, so the table is built lazily at the first convertBrIdToString
   * call. Capacity 2 matches its two entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the "_all" entry and id 1 is "viewmodel". These ids must match the numbering the
      // binding classes use for their variables, or name lookups would return the wrong string.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-R.layout table read by getLayoutId, with the same lazy loading as
   * InnerBrLookup because Java initializes a nested class on first use. With initial capacity 43
   * the HashMap table rounds up to 64 slots, so all 43 entries fit without a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key is the exact tag literal that getDataBinder compares against, and each value is
      // the same R.layout id keyed in INTERNAL_LAYOUT_ID_LOOKUP. A round trip therefore holds:
      // getLayoutId("layout/activity_gallery_0") gives R.layout.activity_gallery, which
      // getDataBinder translates to 1 and matches back against the same string. A typo in either
      // copy of a string breaks only that one layout.
      sKeys.put("layout/activity_gallery_0", com.zalratro.sana.user.R.layout.activity_gallery);
      sKeys.put("layout/dialog_add_credit_0", com.zalratro.sana.user.R.layout.dialog_add_credit);
      sKeys.put("layout/dialog_checkout_request_0", com.zalratro.sana.user.R.layout.dialog_checkout_request);
      sKeys.put("layout/dialog_club_0", com.zalratro.sana.user.R.layout.dialog_club);
      sKeys.put("layout/dialog_pick_ref_pharmacy_0", com.zalratro.sana.user.R.layout.dialog_pick_ref_pharmacy);
      sKeys.put("layout/dialog_prescription_conditional_confirm_0", com.zalratro.sana.user.R.layout.dialog_prescription_conditional_confirm);
      sKeys.put("layout/dialog_prescription_details_pharmacy_info_0", com.zalratro.sana.user.R.layout.dialog_prescription_details_pharmacy_info);
      sKeys.put("layout/dialog_prescription_refund_0", com.zalratro.sana.user.R.layout.dialog_prescription_refund);
      sKeys.put("layout/dialog_prescription_reject_0", com.zalratro.sana.user.R.layout.dialog_prescription_reject);
      sKeys.put("layout/dialog_store_add_to_cart_0", com.zalratro.sana.user.R.layout.dialog_store_add_to_cart);
      sKeys.put("layout/dialog_update_manager_0", com.zalratro.sana.user.R.layout.dialog_update_manager);
      sKeys.put("layout/fragment_choose_image_0", com.zalratro.sana.user.R.layout.fragment_choose_image);
      sKeys.put("layout/fragment_drug_create_request_0", com.zalratro.sana.user.R.layout.fragment_drug_create_request);
      sKeys.put("layout/fragment_drug_find_details_0", com.zalratro.sana.user.R.layout.fragment_drug_find_details);
      sKeys.put("layout/fragment_drug_list_0", com.zalratro.sana.user.R.layout.fragment_drug_list);
      sKeys.put("layout/fragment_edit_profile_0", com.zalratro.sana.user.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_feed_back_0", com.zalratro.sana.user.R.layout.fragment_feed_back);
      sKeys.put("layout/fragment_home_0", com.zalratro.sana.user.R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", com.zalratro.sana.user.R.layout.fragment_login);
      // The key keeps the full name fragment_login_2 followed by "_0", mirroring the literal in
      // the LAYOUT_FRAGMENTLOGIN2 case. The two must stay identical for the reverse lookup to
      // agree with the dispatch.
      sKeys.put("layout/fragment_login_2_0", com.zalratro.sana.user.R.layout.fragment_login_2);
      sKeys.put("layout/fragment_map_0", com.zalratro.sana.user.R.layout.fragment_map);
      sKeys.put("layout/fragment_notification_center_0", com.zalratro.sana.user.R.layout.fragment_notification_center);
      sKeys.put("layout/fragment_otp_0", com.zalratro.sana.user.R.layout.fragment_otp);
      sKeys.put("layout/fragment_pharmacies_list_0", com.zalratro.sana.user.R.layout.fragment_pharmacies_list);
      sKeys.put("layout/fragment_pharmacy_dashboard_0", com.zalratro.sana.user.R.layout.fragment_pharmacy_dashboard);
      sKeys.put("layout/fragment_pharmacy_details_0", com.zalratro.sana.user.R.layout.fragment_pharmacy_details);
      sKeys.put("layout/fragment_pharmacy_settings_0", com.zalratro.sana.user.R.layout.fragment_pharmacy_settings);
      sKeys.put("layout/fragment_prescription_details_0", com.zalratro.sana.user.R.layout.fragment_prescription_details);
      sKeys.put("layout/fragment_prescription_list_0", com.zalratro.sana.user.R.layout.fragment_prescription_list);
      sKeys.put("layout/fragment_profile_0", com.zalratro.sana.user.R.layout.fragment_profile);
      sKeys.put("layout/fragment_scanner_0", com.zalratro.sana.user.R.layout.fragment_scanner);
      sKeys.put("layout/fragment_send_0", com.zalratro.sana.user.R.layout.fragment_send);
      sKeys.put("layout/fragment_send_pick_mode_0", com.zalratro.sana.user.R.layout.fragment_send_pick_mode);
      sKeys.put("layout/fragment_splash_0", com.zalratro.sana.user.R.layout.fragment_splash);
      sKeys.put("layout/fragment_store_cart_0", com.zalratro.sana.user.R.layout.fragment_store_cart);
      sKeys.put("layout/fragment_store_dashboard_0", com.zalratro.sana.user.R.layout.fragment_store_dashboard);
      sKeys.put("layout/fragment_store_order_details_0", com.zalratro.sana.user.R.layout.fragment_store_order_details);
      sKeys.put("layout/fragment_store_orders_list_0", com.zalratro.sana.user.R.layout.fragment_store_orders_list);
      sKeys.put("layout/fragment_store_payment_0", com.zalratro.sana.user.R.layout.fragment_store_payment);
      sKeys.put("layout/fragment_store_product_details_0", com.zalratro.sana.user.R.layout.fragment_store_product_details);
      sKeys.put("layout/fragment_store_products_list_0", com.zalratro.sana.user.R.layout.fragment_store_products_list);
      sKeys.put("layout/fragment_support_0", com.zalratro.sana.user.R.layout.fragment_support);
      // Final entry, making 43 keys in total. This count matches both the local constants and the
      // SparseIntArray entries, and any new layout needs an entry here as well as in those two
      // places.
      sKeys.put("layout/fragment_transactions_0", com.zalratro.sana.user.R.layout.fragment_transactions);
    }
  }
}
