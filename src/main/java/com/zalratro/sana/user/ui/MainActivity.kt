/*
 * Hosts the app's navigation graph and serves as the shell shared by its screens. On creation it
 * starts SMS retrieval, clears notifications, sets up font inflation and the status bar, registers
 * a connectivity receiver and subscribes to app-wide LiveEventBus keys. Those keys are
 * RejectPrescription, PharmacyIsClosed, CloseApp, UpdateApp and NewMessageNotification, and each
 * is turned into a dialog or a navigation step, so other code can raise UI here without holding
 * the activity. The SMS receiver is registered only while the activity is resumed, and it reposts
 * codes under the OtpReceived key. Fragments use the public show/hide loading methods, and back
 * presses go to the current fragment's handleBack before default handling.
 */
package com.zalratro.sana.user.ui

import android.app.Dialog
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.KeyboardUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.R
import com.zalratro.sana.user.SMSReceiver
import com.zalratro.sana.user.data.network.ConnectivityCheckClass
import com.zalratro.sana.user.ui.auth.LoginFragment
import com.zalratro.sana.user.ui.auth.OtpFragment
import com.zalratro.sana.user.ui.chooseImage.ChooseImageFragment
import com.zalratro.sana.user.ui.feedBack.FeedBackFragment
import com.zalratro.sana.user.ui.map.MapFragment
import com.zalratro.sana.user.ui.prescription.PrescriptionDetailsFragment
import com.zalratro.sana.user.ui.prescription.PrescriptionListFragment
import com.zalratro.sana.user.ui.prescription.SendFragment
import com.zalratro.sana.user.util.getFragment
import com.zalratro.sana.user.util.StatusBarGradient
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class MainActivity : AppCompatActivity() {

    private var backPressed: Long = 0

    /**
     * Built in onCreate with the default font path and the fontPath attribute, then handed to the
     * Calligraphy interceptor that ViewPump applies during inflation.
     */
    var calligraphyConfig: CalligraphyConfig? = null

    /**
     * Set in initBroadCast and used by onResume to register smsReceiver, so initBroadCast must run
     * first.
     */
    private var intentFilter: IntentFilter? = null

    private var smsReceiver: SMSReceiver? = null

    /**
     * Kept so that onDestroy unregisters the same instance from the application context it was
     * registered on.
     */
    private var connectivityReceiver: ConnectivityCheckClass? = null

    /**
     * The single loading dialog; it is null before the first showLoadingPanel and after each
     * hideLoadingPanel.
     */
    private var dProgress: Dialog? = null

    companion object {
        /**
         * Lives in the companion object, so it is shared by the whole process rather than by one
         * activity instance; nothing in this class writes it.
         */
        var isNetworkConnectionAvailable = false
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wrapping the base context lets ViewPump intercept this activity's inflation, which is
        // how the Calligraphy settings take effect; the !! throws if the base context is null.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initSmsListener()

        initBroadCast()
        // The theme is set before super.onCreate and setContentView so that the window and the
        // inflated layout pick it up.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // A failure to cancel notifications is only logged, so startup continues.
        try {
            closeAllNotifications() // on start app close all notification
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // navController is assigned only here; onBackPressed and both dialog helpers use it, so
        // they must not run before this line.
        navController = Navigation.findNavController(this, R.id.fragment_nav_host)
        // The soft keyboard is hidden on every destination change, so a keyboard opened on one
        // screen does not remain on the next.
        navController.addOnDestinationChangedListener { _, _, _ ->
            KeyboardUtils.hideSoftInput(this)
        }

        calligraphyConfig = CalligraphyConfig.Builder()
            .setDefaultFontPath("fonts/Dana-FaNum-DemiBold.ttf")
            .setFontAttrId(R.attr.fontPath)
            .build();
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(calligraphyConfig))
                .build()
        )
        StatusBarGradient(this, 0)

        connectivityReceiver = ConnectivityCheckClass()
        // Registered on the application context, matching the unregister call in onDestroy; each
        // onCreate registers a new instance.
        applicationContext.registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        // On a fresh instance dProgress is still null, so this only resets the field.
        hideLoadingPanel()
        // Observers are tied to this activity as lifecycle owner, so they deliver only while it is
        // active.
        initGlobalObservers()
    }

    private fun initBroadCast() {
        // The action matches the broadcast that SmsRetriever sends once startSmsRetriever in
        // initSmsListener is running.
        intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        smsReceiver = SMSReceiver()

        // Any code, including null, is reposted on the OtpReceived key, so observers of that key
        // get it without a reference to the receiver.
        smsReceiver?.setOTPListener(object : SMSReceiver.OTPReceiveListener {
            override fun onOTPReceived(otp: String?) {
                LiveEventBus.get<String?>("OtpReceived").post(otp)
            }
        })
    }

    private fun initSmsListener() {
        // The returned task is not observed, so a failure to start retrieval is not reported here.
        SmsRetriever.getClient(this).startSmsRetriever()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The SMS receiver was already unregistered in onPause, which runs before onDestroy. Only
        // its reference is dropped here.
        smsReceiver = null
        // Unregisters from the same application context used for registration; the field is then
        // cleared.
        connectivityReceiver?.let { applicationContext.unregisterReceiver(it) }
        connectivityReceiver = null
    }


    /**
     * Cancels every notification posted by this app, once per onCreate.
     */
    private fun closeAllNotifications() {
        // get notificationManager
        val notificationManager = applicationContext.getSystemService(
            Service.NOTIFICATION_SERVICE
        ) as NotificationManager

        // close all notifications
        notificationManager.cancelAll()
    }

    private fun initGlobalObservers() {

        LiveEventBus.get(
            "RejectPrescription", String::class.java
        )
            .observe(this, Observer<String> {
                // The event payload fills the %s slot of the fixed template; the
                // RejectPrescription status keeps the default red, cancelable styling from
                // showMessage.
                showMessage(
                    String.format(
                        " \u0646\u0633\u062e\u0647 \u0634\u0645\u0627 \u0628\u0647 \u062f\u0644\u06cc\u0644 ' %s ' \u0631\u062f \u0634\u062f\u0647 \u0627\u0633\u062a",
                        it
                    ), MessageStatus.RejectPrescription
                )
            })

        LiveEventBus.get(
            "PharmacyIsClosed", String::class.java
        )
            .observe(this, Observer<String> {
                // ClosePharmacy makes the dialog non-cancelable, so only the accept button
                // dismisses it.
                showMessage(it, MessageStatus.ClosePharmacy)
            })

        LiveEventBus.get(
            "CloseApp", String::class.java
        )
            .observe(this, Observer<String> {
                // With CloseApp, pressing accept also finishes the task through finishAffinity.
                showMessage(it, MessageStatus.CloseApp)
            })


        LiveEventBus.get(
            "UpdateApp", String::class.java
        ).observe(this, {
            // Navigates to the updateManagerDialog destination of the graph.
            showUpdateDialog(it)
        })

        LiveEventBus.get(
            "NewMessageNotification", String::class.java
        ).observe(this, {
            // The payload becomes the dialog text, and accepting it leads to the notification
            // center.
            showNewMessageDialog(it)
        })

    }

    private fun showUpdateDialog(cnf: String) {
        navController.navigate(R.id.updateManagerDialog)
    }

    /**
     * Uses the same dialog_message layout as showMessage but keeps the layout's own colours and
     * icon; it dismisses before navigating, so the dialog does not stay over the new screen.
     */
    private fun showNewMessageDialog(message: String) {
        val dialog = Dialog(this, R.style.Transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // Remove title bar
        dialog.setContentView(R.layout.dialog_message)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.findViewById<AppCompatTextView>(R.id.TvMessage).text = message
        dialog.findViewById<AppCompatButton>(R.id.btnAccept).text = "نمایش"

        dialog.findViewById<AppCompatButton>(R.id.btnAccept).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            navController.navigate(R.id.notificationCenterFragment)

        })
        dialog.show()
    }

    /**
     * Applies the red error styling and the close icon first, then the when block adjusts by
     * status. SuccessPrescription switches the text to the primary colour, ClosePharmacy removes
     * both cancel paths, and the other statuses keep the defaults.
     */
    private fun showMessage(message: String, status: MessageStatus) {
        val dialog = Dialog(this, R.style.Transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) // Remove title bar
        dialog.setContentView(R.layout.dialog_message)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.findViewById<AppCompatTextView>(R.id.TvMessage).text = message
        dialog.findViewById<AppCompatTextView>(R.id.TvMessage)
            .setTextColor(ContextCompat.getColor(this, R.color.colorRed))

        dialog.findViewById<LinearLayoutCompat>(R.id.LinCircle).background =
            ContextCompat.getDrawable(this, R.drawable.bg_circle_red_light_fill)
        dialog.findViewById<AppCompatImageView>(R.id.IcoMessage).setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_close_white
            )
        )

        when (status) {
            MessageStatus.SuccessPrescription -> {
                dialog.findViewById<AppCompatTextView>(R.id.TvMessage)
                    .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
            MessageStatus.ClosePharmacy -> {
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
            }
            else -> {}
        }

        dialog.findViewById<AppCompatButton>(R.id.btnAccept)
            .setOnClickListener(View.OnClickListener {
                dialog.dismiss()
                // Only CloseApp ends the app; finishAffinity finishes this activity and those
                // below it in the task that share its affinity.
                if (status == MessageStatus.CloseApp) {
                    try {
                        finishAffinity()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        dialog.show()
    }

    /**
     * The guard stops a second dialog from stacking over one that is showing; a dialog that was
     * dismissed some other way is replaced by a new one.
     */
    fun showLoadingPanel() {
        if (dProgress != null && dProgress!!.isShowing) {
            return
        }
        dProgress = Dialog(this, R.style.Transparent)
        dProgress!!.requestWindowFeature(Window.FEATURE_NO_TITLE) // Remove title bar
        dProgress!!
            .setContentView(R.layout.include_loading)
        val s: ShimmerFrameLayout? =
            dProgress!!.findViewById<ShimmerFrameLayout>(R.id.loadingShimmerViewContainer)
        // The shimmer view is started only if the layout contains it.
        if (s != null) {
            s.startShimmer()
        }
        // Because it is non-cancelable, the panel ends only through hideLoadingPanel.
        dProgress!!.setCancelable(false)
        dProgress!!.setCanceledOnTouchOutside(false)
        dProgress!!.show()
    }

    fun hideLoadingPanel() {
        if (dProgress != null) {
            dProgress!!.dismiss()
        }
        dProgress = null
    }

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    /**
     * For each listed destination the matching fragment's handleBack is asked first: false means
     * the fragment consumed the press, and true lets later checks and default handling run. Any
     * exception, such as a null fragment failing the cast, is logged and falls back to
     * super.onBackPressed.
     */
    override fun onBackPressed() {
        try {
            if (navController.currentDestination!!.id == R.id.otpFragment) {
                val fragment: Fragment? = getFragment(OtpFragment::class.java)
                if (!(fragment as OtpFragment).handleBack()) return
            }
            if (navController.currentDestination!!.id == R.id.sendFragment) {
                val fragment: Fragment? = getFragment(SendFragment::class.java)
                if (!(fragment as SendFragment).handleBack()) return
            }
            if (navController.currentDestination!!.id == R.id.loginFragment) {
                val fragment: Fragment? = getFragment(LoginFragment::class.java)
                if (!(fragment as LoginFragment).handleBack()) return
            }
            if (navController.currentDestination!!.id == R.id.prescriptionListFragment) {
                val fragment: Fragment? = getFragment(PrescriptionListFragment::class.java)
                if (!(fragment as PrescriptionListFragment).handleBack()) return
            }
            if (navController.currentDestination!!.id == R.id.mapFragment) {
                val fragment: Fragment? = getFragment(MapFragment::class.java)
                if (!(fragment as MapFragment).handleBack()) return
            }
            if (navController.currentDestination!!.id == R.id.prescriptionDetailsFragment) {
                val fragment: Fragment? = getFragment(PrescriptionDetailsFragment::class.java)
                if (!(fragment as PrescriptionDetailsFragment).handleBack()) return
            }
            if (navController.currentDestination!!.id == R.id.feedBackFragment) {
                val fragment: Fragment? = getFragment(FeedBackFragment::class.java)
                if (!(fragment as FeedBackFragment).handleBack()) return
            }
            if (navController.currentDestination!!.id == R.id.chooseImageFragment) {
                val fragment: Fragment? = getFragment(ChooseImageFragment::class.java)
                if (!(fragment as ChooseImageFragment).handleBack()) return
            }
            // On the home destination the activity finishes instead of popping the back stack.
            if (navController.currentDestination!!.id == R.id.homeFragment) {
                try {
                    finish()
                } catch (ignore: Exception) {
                    super.onBackPressed()
                }
                return
            }
            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
            super.onBackPressed()
        }
    }


    override fun onResume() {
        super.onResume()
        // Registration here is paired with unregistration in onPause, so SMS codes reach the
        // listener only while the activity is in the foreground.
        registerReceiver(smsReceiver, intentFilter)
        KeyboardUtils.hideSoftInput(this)
    }


    override fun onPause() {
        super.onPause()
        unregisterReceiver(smsReceiver)
    }


    /**
     * Runs after onCreate has finished; it requires rootLayout in activity_main to be a
     * LinearLayout, or the assignment throws.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val rootRelative: LinearLayout = findViewById(R.id.rootLayout)

        rootRelative.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorWhite
            )
        )
    }


    /**
     * Chooses the styling and button behaviour in showMessage; UpdateApp has no branch of its own
     * there.
     */
    enum class MessageStatus {
        SuccessPrescription, CloseApp, ClosePharmacy, UpdateApp, RejectPrescription
    }
}
