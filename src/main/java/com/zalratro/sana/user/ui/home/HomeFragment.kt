/*
 * Drives the home screen: it inflates a data-bound layout, builds a HomeViewModel from the
 * Kodein-supplied factory, and registers itself as that view model's network listener. Observers
 * then redraw the screen from the user and app config, and they reload the user when a
 * prescription refresh event arrives. The user data sets the avatar, name, credit and referral
 * pharmacy card, and the config sets the slider and the optional points and credit sections. Most
 * action buttons first call checkProfile, which stops navigation and shows a dialog when the city
 * or national code is missing. The notification list comes back through onSuccess under
 * reqGetNotificationList and sets the unread message icon.
 */
package com.zalratro.sana.user.ui.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.AppUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.Constant
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentHomeBinding
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.user.NotificationListResponse
import com.zalratro.sana.user.ui.MainActivity
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.Spannable
import com.zalratro.sana.user.util.bold
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.toCurrencyFormat
import com.squareup.picasso.Picasso
import java.math.BigInteger
import java.text.MessageFormat
import kotlinx.android.synthetic.main.dialog_message.*
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.coroutines.delay
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity
import ss.com.bannerslider.event.OnSlideClickListener

/**
 * Implements NetworkListener so the view model reports request results back here, tagged by
 * request id, and implements KodeinAware so the factory can be injected.
 */
class HomeFragment : Fragment(),NetworkListener, KodeinAware {
    /**
     * Resolved from the nearest enclosing Kodein container of this fragment.
     */
    override val kodein by closestKodein()

    /**
     * Resolved lazily on first use, which is the ViewModelProvider call in onCreateView.
     */
    private val factory: HomeViewModelFactory by instance()

    /**
     * Assigned in onCreateView; every later method reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var viewModel: HomeViewModel
    /**
     * Lets the landing animation play only once per fragment instance; when the view is recreated,
     * the menu is just made fully opaque.
     */
    private var isIntroAnimated: Boolean = false

    /**
     * Holds the showcase built in initShowCase; it stays null until that showcase is shown.
     */
    private var showCase : GuideView? = null

// ------------------   Start Deceleration  ------

    private var reqGetNotificationList : Int = 1

// ------------------  Start Override Function ---------------
    override fun onStarted(requestId: Int) {}

    /**
     * Results are routed by request id, and ids not matched here are ignored.
     */
    override fun <T : Any?> onSuccess(response: T, requestId: Int, model: Any?) {
        when(requestId)
        {
            reqGetNotificationList -> {
                // Because of erasure, only the ArrayList type is checked at runtime here; the
                // element type is checked when updateMessageUnread reads the items.
                @Suppress("UNCHECKED_CAST")
                updateMessageUnread(response as ArrayList<NotificationListResponse>)
            }
        }
    }

    /**
     * Failures are ignored, so a failed notification request leaves the message icon as the layout
     * defines it.
     */
    override fun onFailure(requestId : Int,message: String) {}


// ------------------  OnCreateView & OnViewCreated  ------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated through DataBindingUtil so the layout's viewmodel variable can be bound.
        val binding: FragmentHomeBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_home, container, false
            )
        // Scoped to this fragment, so the same HomeViewModel instance is returned while the
        // fragment's view model store lives.
        viewModel =
            ViewModelProvider(this, factory).get(HomeViewModel::class.java)
        binding.viewmodel = viewModel
        // With a lifecycle owner set, LiveData used in layout expressions updates the views on its
        // own.
        binding.lifecycleOwner = this

        // Set before init runs, so that the notification request started there reports back to
        // this fragment.
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here rather than in onCreateView because the synthetic view references and
        // viewLifecycleOwner need the created view.
        init()
    }


  //------------Complement Init Function --------

    private fun init()
    {
        // The user observer is registered before refreshMe at the end of init, so the refreshed
        // user reaches it.
        setDataUserUI()

        // Animation errors are swallowed so that the listeners and observers below are still set
        // up.
        try
        {
            startAnimation()
        }
        catch (e:Exception)
        {

        }

        initListeners()
        initObservers()
        initNotificationApi()
        initShowCase()

        // The new user data arrives through the observer in setDataUserUI, which redraws the
        // header and calls initClub.
        viewModel.refreshMe()
    }

    /**
     * Runs on every user emission, so the click listeners of the pharmacy buttons are replaced
     * each time the user changes.
     */
    private fun initClub()
    {
        // Only the first subscribed club is used; a null user, a null list or an empty list all
        // lead to the pick button.
        val club = viewModel.user.value?.subscribedClubs?.firstOrNull()
        if(club != null)
        {
            btnPickRefPharmacy.gone()
            btnRefPharmacy.show()
            refPhName.text = "داروخانه "+club.pharmacyName
            btnRefPharmacy.setOnClickListener {
                // The pharmacy id is sent as a string under "ID", which is the same key the
                // slider's PHARMACY action uses.
                findNavController().navigate(R.id.detailPharmacyFragment,
                    bundleOf("ID" to "${club.pharmacyId}"))
            }

            // Builds one span of normal text, then bold text in the primary color, then normal
            // text again.
            val txt = Spannable {
                plus(plus(normal("درخواست خود را همین الان به "),bold(color(ContextCompat.getColor(requireContext(), R.color.colorPrimary),"داروخانه محبوبتان "))),
                    normal("ارسال کنید."))
            }
            tvRefHint.text = txt

            // The logo is loaded from the server's ph-logo path by file name; a null or empty name
            // shows the placeholder drawable instead.
            if(club.logoName.isNullOrEmpty().not())
                Picasso.get()
                    .load("${Constant.BASE_URL_NEW_SERVER}/img/ph-logo/${club.logoName}")
                    .into(imgPhLogo)
            else
                imgPhLogo.setImageResource(R.drawable.select_your_pharmacy)
        }
        else
        {
            btnPickRefPharmacy.show()
            btnRefPharmacy.gone()
            btnPickRefPharmacy.setOnClickListener {

                // checkProfile returns true only after it has shown the completion dialog, so the
                // click ends there.
                if (checkProfile())
                    return@setOnClickListener

                findNavController().navigate(R.id.pickRefPharmacy)
            }

        }
    }

    /**
     * Copies the config list into a new ArrayList for MainSliderAdapter and sets the slides to
     * change every 5000 ms.
     */
    private fun  initSlider(slider: List<ConfigResponse.HomeSliders>) {
        val res = arrayListOf<ConfigResponse.HomeSliders>()
        slider.forEach { res.add(it) }
        val adapter = MainSliderAdapter(res)
        homeSlider.setAdapter(adapter)
        homeSlider.setInterval(5000)
        // Slide 0 is selected only when a slide exists, so an empty config leaves no slide
        // selected.
        if (res.isNotEmpty())
            homeSlider.setSelectedSlide(0)

        homeSlider.setOnSlideClickListener(OnSlideClickListener { position ->
            val tagSlider = slider[position]
            // Only touchable slides react. The URL action opens actionValue with ACTION_VIEW, and
            // the PHARMACY action opens pharmacy details with actionValue as ID. Any other action
            // does nothing.
            if (tagSlider.touchable) {
                if (tagSlider.action == "URL") {
                    val url = tagSlider.actionValue
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)

                } else if (tagSlider.action == "PHARMACY") {

                    findNavController().navigate(
                        R.id.detailPharmacyFragment,
                        bundleOf("ID" to tagSlider.actionValue)
                    )
                }
            }
        })
    }


    /**
     * Both observers are bound to viewLifecycleOwner, so they are dropped when the view is
     * destroyed.
     */
    private fun initObservers() {
        // Any post to the RefreshPrescription key reloads the user, whatever its payload.
        LiveEventBus
            .get<Any>("RefreshPrescription")
            .observe(viewLifecycleOwner, Observer {
                viewModel.refreshMe()
            })

        // Each config emission rebuilds the slider adapter; sections hidden here are never shown
        // again by this observer.
        viewModel.appConfig.observe(viewLifecycleOwner, Observer {
            initSlider(it.homeSliders)

            // When scoreVisibility is false, both the points drawer item and the points container
            // are hidden.
            if(it.scoreVisibility.not())
            {
                layout_navigation_manage_mali.gone()
                containerPoints.gone()
            }

            if(it.depositActive.not())
            btnAddMoreCredit.gone()
        })
    }

    private fun setDataUserUI() {
        Picasso.get()
            .load("https://app.medsend.example/assets/images/slide/miz.jpg")
            .into(imgMizabanan)

        viewModel.user.observe(viewLifecycleOwner, Observer {
            // The version label is rewritten on every user emission.
            TvVersionNavigationView.text= MessageFormat.format(" نسخه: {0} ", AppUtils.getAppVersionName())

            // The avatar URL is BASE_URL_AVATAR, then the current user's id, "/" and the file
            // name; id 42 with a.jpg gives BASE_URL_AVATAR followed by "42/a.jpg". The same image
            // goes to the drawer and the header.
            if (it.fileName != null && it.fileName.isNotEmpty()) {
                Picasso.get()
                    .load(Constant.BASE_URL_AVATAR + viewModel.user.value?.id + "/" + it.fileName)
                    .into(ImgProfileNavigationView)
                Picasso.get()
                    .load(Constant.BASE_URL_AVATAR + viewModel.user.value?.id + "/" + it.fileName)
                    .into(ImgProfile)
            } else

                if (it.gender) {
                    Picasso.get()
                        .load(R.drawable.profile_image_men)
                        .into(ImgProfileNavigationView)

                    Picasso.get()
                        .load(R.drawable.profile_image_men)
                        .into(ImgProfile)
                } else {
                    Picasso.get()
                        .load(R.drawable.profile_image_women)
                        .into(ImgProfileNavigationView)
                    Picasso.get()
                        .load(R.drawable.profile_image_women)
                        .into(ImgProfile)
                }



            TvUserNameNavigationView.text= MessageFormat.format("{0} {1}", it.fName, it.lName)
            // Credit is divided by ten before formatting and is shown in toman; for example, a
            // credit of 125000 shows the formatted form of 12500.
            TvCurrentCredit.text= "${(it.credit/10).toString().toCurrencyFormat()} تومان "

            initClub()
        })
    }

    private fun initNotificationApi() {
        // The result returns through onSuccess under the same request id.
        viewModel.getListNotification(reqGetNotificationList)
    }

    /**
     * Some navigations are wrapped in try/catch, so a failed navigate does nothing there; the
     * unwrapped ones, such as orders, drug find and support, let the exception propagate.
     */
    private fun initListeners() {

        btnNormalPresc.setOnClickListener {
            if(checkProfile())
                return@setOnClickListener

            // The sendFragment buttons differ only in their arguments: mode,
            // ignoreReferralPharmacy and the ACTIVE_TAG number (8 here and for noPrescription, 7
            // for beauty).
            findNavController().navigate(
                R.id.action_homeFragment_to_sendFragment,
                bundleOf("ignoreReferralPharmacy" to false,"ACTIVE_TAG" to 8)
            )
        }
        btnSend.setOnClickListener {

            if (checkProfile())
                return@setOnClickListener

            findNavController().navigate(
                R.id.sendPickModeFragment
            )
        }
        btnSendMedicalTools.setOnClickListener {
            if (checkProfile())
                return@setOnClickListener

            findNavController().navigate(
                R.id.action_homeFragment_to_sendFragment,
                bundleOf("mode" to "medical")
            )
        }
        btnNoPresc.setOnClickListener {

            if (checkProfile())
                return@setOnClickListener

            findNavController().navigate(
                R.id.action_homeFragment_to_sendFragment,
                bundleOf("ignoreReferralPharmacy" to false,"ACTIVE_TAG" to 8 , "mode" to "noPrescription")
            )
        }
        // Orders, like the profile and prescription list buttons, opens without a profile check.
        btnNavigateToOrders.setOnClickListener {
            findNavController().navigate(R.id.storeOrdersListFragment)
        }
        btnSendBeautyReq.setOnClickListener {
            if (checkProfile())
                return@setOnClickListener
            findNavController().navigate(
                R.id.action_homeFragment_to_sendFragment,
                bundleOf("mode" to "beauty","ignoreReferralPharmacy" to false,"ACTIVE_TAG" to 7)
            )
        }
        // This is the single route to the profile; ImgProfile and the drawer profile item trigger
        // it through callOnClick.
        imgBtnProfile3.setOnClickListener {
            try {
                findNavController().navigate(R.id.action_homeFragment_to_profileFragment)
            } catch (e: Exception) {
            }
        }
        btnMyPrescriptions.setOnClickListener {
            try {
                findNavController().navigate(R.id.action_homeFragment_to_prescriptionListFragment)
            } catch (e: Exception) {
            }
        }
        btnSearchPharmacy.setOnClickListener {

            if (checkProfile())
                return@setOnClickListener

            try {
                findNavController().navigate(R.id.action_homeFragment_to_searchPharmacyFragment)
            } catch (e: Exception) {
            }
        }
        ImgMenuNavigation.setOnClickListener {

            // The drawer is attached to the END edge and is toggled by this button.
            if(drawerLayout.isDrawerOpen(GravityCompat.END))
                drawerLayout.closeDrawer(GravityCompat.END)
            else
                drawerLayout.openDrawer(GravityCompat.END)

        }

        layout_navigation_exit.setOnClickListener {
            showSignOut()
        }
        ImgProfile.setOnClickListener {
            imgBtnProfile3.callOnClick()
        }

        layout_navigation_user_profile.setOnClickListener {
            imgBtnProfile3.callOnClick()
        }
        layout_navigation_manage_mali.setOnClickListener {
            try {
                findNavController().navigate(R.id.action_homeFragment_to_managePointFragment)
            } catch (e: Exception) {
            }
        }

        layout_navigation_drug_find.setOnClickListener {
            findNavController().navigate(R.id.drugFindListFragment)
        }

        layout_navigation_manage_notification.setOnClickListener {
            try {
                findNavController().navigate(R.id.action_homeFragment_to_notificationCenterFragment)
            } catch (e: Exception) {
            }
        }

        // The message icon reuses the drawer item's click, so both go to the notification center.
        imgMessages2.setOnClickListener {
            layout_navigation_manage_notification.callOnClick()
        }

        layout_navigation_my_prescription.setOnClickListener {
            btnMyPrescriptions.callOnClick()
        }
        layout_navigation_call_us.setOnClickListener {
            findNavController().navigate(R.id.supportFragment)
        }
        layout_navigation_gallery.setOnClickListener {
            try {
                findNavController().navigate(
                    R.id.galleryActivity,bundleOf("MODE" to "SHOW")
                )
            } catch (e: Exception) {
            }
        }
        // The drawer starts closing with animation, and the credit dialog is opened 156 ms later
        // on the main thread.
        btnAddMoreCredit.setOnClickListener {
            drawerLayout.closeDrawer(GravityCompat.END,true)
            Handler(Looper.getMainLooper()).postDelayed({
                findNavController().navigate(
                    R.id.creditAddDialog
                )
            },156)
        }
    }


    // Returns true when the profile is incomplete and a dialog asking to complete it was shown
    private fun checkProfile(): Boolean {

        // The profile counts as incomplete when countryDivisionID is 0 or nationalCode is null or
        // zero; a null user counts as complete and yields false.
        var state = false
        viewModel.user.value.let {
            if (it != null) {
                if(it.countryDivisionID == 0 || it.nationalCode == BigInteger.ZERO || it.nationalCode == null){
                    val custom = Dialog(ImgProfile.context, R.style.Transparent)
                    custom.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    custom.setContentView(R.layout.dialog_message)
                    custom.setCancelable(true)
                    custom.setCanceledOnTouchOutside(true)
                    custom.TvMessage.text =  "کاربر عزیز برای ثبت نسخه نیاز به تکمیل حساب کاربری و انتخاب شهر خود را دارید"
                    // When both the city and the national code are missing, the national code
                    // message wins because it overwrites the city message.
                    if(it.nationalCode == BigInteger.ZERO || it.nationalCode == null)
                        custom.TvMessage.text =  "کاربر عزیز برای ثبت نسخه نیاز به تکمیل حساب کاربری و تعیین شماره ملی خود را دارید"

                    custom.TvMessage.setTextColor(ContextCompat.getColor(ImgProfile.context, R.color.colorRed))
                    custom.LinCircle.background = ContextCompat.getDrawable(ImgProfile.context, R.drawable.bg_circle_red_light_fill)
                    custom.IcoMessage.setImageDrawable(ContextCompat.getDrawable(ImgProfile.context, R.drawable.ic_close_white))
                    custom.btnAccept.text = "تکمیل پروفایل"

                    // The accept button opens profile editing and then closes the dialog; back or
                    // a touch outside only cancels it.
                    custom.btnAccept.setOnClickListener {
                        try {
                            findNavController().navigate(R.id.action_homeFragment_to_editProfileFragment)
                        } catch (e: Exception) {
                        }
                        custom.dismiss()

                    }
                    custom.show()
                    // Set only on the path that showed the dialog.
                    state = true
                }
            }

        }
       return state


    }

    private fun startAnimation() {

        // Posted so that it runs after the menu layout has been attached and laid out.
        mainMenuLayout.post {
            if (!isIntroAnimated) {
                isIntroAnimated = true
                YoYo.with(Techniques.Landing)
                    .playOn(mainMenuLayout)
            } else {
                mainMenuLayout.alpha = 1f
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Closed without animation on every resume, so returning from another screen shows the
        // drawer shut.
        drawerLayout.closeDrawer(GravityCompat.END,false)
    }

    private fun showSignOut()
    {
        // Sign out happens only if the "yes" action is tapped within the short snackbar; otherwise
        // nothing changes.
        val snack =  Snackbar.make(drawerLayout, "آیا مطمئن هستید ؟",
            Snackbar.LENGTH_SHORT
      ).setAction("بله") {

          try {


              // Token deletion runs in an IO coroutine that is not awaited, so sign out goes on at
              // once.
              Coroutines.io {
                  try {
                      FirebaseMessaging.getInstance().deleteToken()
                  } catch (e: Exception) {
                  }
              }
              // Unsubscribes from the user and pharmacy topics built from their ids; a null id
              // puts "null" into the topic name.
              FirebaseMessaging.getInstance().unsubscribeFromTopic("Davajoo_U_${viewModel.user.value?.id}")
              FirebaseMessaging.getInstance().unsubscribeFromTopic("Davajoo_P_${viewModel.user.value?.pharmacyId}")

              viewModel.removeToken()
              findNavController().navigate(R.id.action_homeFragment_to_splashFragment)
          } catch (e: Exception) {
              // Repeats the token removal and navigation, so sign out still ends on the splash
              // screen if the Firebase calls throw.
              viewModel.removeToken()
              findNavController().navigate(R.id.action_homeFragment_to_splashFragment)
          }
        }


        val snackView: View = snack.view
        // Forces right-to-left layout so the snackbar text and action are placed for right-to-left
        // text.
        snackView.layoutDirection =  View.LAYOUT_DIRECTION_RTL
        snack.show()
    }


    private fun initShowCase()
    {
        // Returns early when the view model reports that the showcase has already been shown.
        if(viewModel.getHomeFreePrescriptionShowCaseShowed())
            return

        // The cast requires the host activity to be MainActivity, and the font path comes from its
        // calligraphy config.
        val typeface =
            Typeface.createFromAsset(activity?.assets, (activity as MainActivity).calligraphyConfig?.fontPath)

        val txt = Spannable {
            plus(plus(normal("کاربر عزیز، به کمک این بخش میتوانید به صورت"),bold(color(ContextCompat.getColor(requireContext(), R.color.colorPrimary)," رایگان "))),normal("درخواست خود را به داروخانه‌ها ارسال کنید."))
        }
        // Waits 1000 ms on the main thread before showing; errors such as requireContext on a
        // detached fragment are swallowed.
        Coroutines.main {
           delay(1000)
            try {
                 showCase = GuideView.Builder(requireContext())
                     .setTitle("جستجو")
                     .setContentSpan(txt)
                     .setTargetView(shimmerStatus)
                    .setGravity(Gravity.center)
                    .setContentTypeFace(typeface)
                    .setTitleTypeFace(typeface)
                     .setDismissType(DismissType.anywhere)
                     .build()
                 showCase?.show()
            } catch (e: Exception) {
            }

        }


    }

    private fun updateMessageUnread(resList : ArrayList<NotificationListResponse>)
    {
            // The response may arrive after the view is destroyed, and the synthetic view lookups
            // below need the view.
            if (view == null)
                return
            // Counts items whose seen flag is false; for example, 3 unseen out of 5 gives 3.
            val unread = resList.count { !it.seen  }

            if(unread > 0)
            {
                // A repeat count of 99999999 makes the shake effectively continuous, and the alert
                // shows the unread count.
                YoYo.with(Techniques.Shake).repeat(99999999).playOn(imgMessages2)
                imgMessages2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_message_notif))
                MessageAlert.showMessage("شما $unread پیام خوانده نشده دارید، جهت مشاهده به بخش پیام‌ها مراجعه کنید." , status = MessageAlert.Companion.Status.H)
            }
            else
            {
                // With no unread messages, only the icon drawable is reset.
                imgMessages2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_message))
            }



    }
}
