/*
 * Runs the splash screen: a logo animation, then a three-page intro pager, the login screen, or a
 * config request that leads to a profile request and on to a dashboard, feedback or home screen.
 * Control starts in onResume and goes to startAppAnimation, then through the view model's
 * getConfig and getMe calls. Their results come back through the NetworkListener callbacks
 * onSuccess and onFailure, which tell them apart by request id. Flags on the fragment stop the
 * animation and the Firebase topic setup from repeating. onCreateView must run first because it
 * creates viewModel and registers this fragment as its listener.
 */
package com.zalratro.sana.user.ui.splash

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentSplashBinding
import com.zalratro.sana.user.model.ConfigResponse
import com.zalratro.sana.user.model.auth.MeResponseModel
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hideByAlpha
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import kotlinx.android.synthetic.main.fragment_splash.view.*
import kotlinx.coroutines.delay
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

@Suppress("UNCHECKED_CAST")
class SplashFragment : Fragment(), NetworkListener,KodeinAware {

    /**
     * Resolved lazily from the fragment's context, so factory is first looked up when onCreateView
     * reads it.
     */
    override val kodein by kodein()
    private val factory: SplashViewModelFactory by instance<SplashViewModelFactory>()
    /**
     * The two request ids tag view model calls so onSuccess and onFailure can route each response;
     * they must stay distinct.
     */
    private val initMeApiReqId = 1
    private val reqGetConfig = 4
    /**
     * Set only when a user was available as the messaging token task completed. Until then, each
     * onResume and each profile success tries the setup again.
     */
    private var firebaseInitialized = false
    /**
     * Cleared in onDestroyView so a recreated view animates again, while a plain resume on the
     * same view does not restart it.
     */
    private var appAnimationStarted = false
    /**
     * Kept so onDestroy can remove the forever observer; a non-null value also stops initMeApi
     * from registering a second one.
     */
    private var invalidTokenObserver: androidx.lifecycle.Observer<Boolean>? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SplashViewModel

    /**
     * Returns early while the intro pager is visible, so a repeat call, such as one from the
     * INVALID_TOKEN observer, does not restart the flow over the intro.
     */
    fun startAppAnimation(){
        if (requireView().viewPager.visibility==View.VISIBLE){
            return
        }

        requireView().splashLogo.hideByAlpha()
        requireView().cmpLogo.hideByAlpha()

        Coroutines.main{
            delay(100)
            // The view can be destroyed during the delay, and requireView would then throw, so
            // each resume point checks view first.
            if (view == null) return@main

            YoYo.with(Techniques.SlideInUp)
                .duration(200)
                .playOn(requireView().cmpLogo)

            try{
                YoYo.with(Techniques.Landing)
                    .duration(1000)
                    .interpolate(AccelerateDecelerateInterpolator())
                    .playOn(requireView().splashLogo)
            }catch(ex:Exception){
                ex.printStackTrace()
            }

            // The decision comes 100 + 1150 = 1250 ms after the start, which is after the 1000 ms
            // landing animation ends.
            delay(1150)
            if (view == null) return@main

            if (!viewModel.introShowed)
                initIntro()
            else{
                // A null token and an empty token both count as logged out.
                if (viewModel.token.value.isNullOrEmpty()) {
                    loginUser()
                }else
                    viewModel.getConfig(requestId = reqGetConfig)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume until a run succeeds in setting the topics.
        initFirebase()
        if (!appAnimationStarted) {
            // The flag is set before the call, so a second resume cannot start the animation
            // twice.
            appAnimationStarted = true
            startAppAnimation()
        }
    }

    private fun initIntro(){
        // Uses the activity's fragment manager with this fragment's lifecycle for the intro pages.
        val adapter = IntroAdapter(requireActivity().supportFragmentManager,lifecycle)
        requireView().viewPager.adapter=adapter
        requireView().btnNextIntro.show()
        requireView().viewPager.show()

        YoYo.with(Techniques.Landing)
            .playOn(requireView().viewPager)

        // Each tap moves one page forward. For example, page 0 goes to 1 and page 1 goes to 2. A
        // tap on page 2, the last of the adapter's three, hides the intro and takes the same token
        // branch as startAppAnimation.
        requireView().btnNextIntro.setOnClickListener {
            val currentPos = requireView().viewPager.currentItem
            if(currentPos==2){
                requireView().viewPager.gone()
                requireView().btnNextIntro.gone()

                if (viewModel.token.value.isNullOrEmpty()) {
                    loginUser()
                }else
                    viewModel.getConfig(requestId = reqGetConfig)

            } else {
                requireView().viewPager.currentItem =  requireView().viewPager.currentItem + 1
            }
        }

        requireView().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only page 0 sets the button colours; pages 1 and 2 keep whatever colours were
                // last applied.
                if(position==0) {
                    requireView().btnNextIntro.text = "بعدی"
                    requireView().btnNextIntro.setBackgroundColor(Color.parseColor("#cffbee"))
                    requireView().btnNextIntro.setTextColor(Color.parseColor("#13C18E"))
                    YoYo.with(Techniques.SlideInUp)
                        .playOn(requireView().btnNextIntro)
                }
                else if(position==1) {
                    requireView().btnNextIntro.text= "بعدی"
                    YoYo.with(Techniques.Pulse)
                        .duration(200)
                        .playOn(requireView().btnNextIntro)
                }
                else if(position==2) {
                    // The last page gets a different label from the first two.
                    requireView().btnNextIntro.text= "ورود"
                    YoYo.with(Techniques.Pulse)
                        .duration(200)
                        .playOn(requireView().btnNextIntro)
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * No-op; no loading panel is shown when a request starts.
     */
    override fun onStarted(requestId: Int) {
    }

    /**
     * Hides the loading panel, printing any error, then routes by request id; other ids are
     * ignored.
     */
    override fun <T> onSuccess(data: T, requestId: Int, meta: Any?) {
        try{
            hideLoadingPanel()
        }catch (ex:Exception){
            ex.printStackTrace()
        }

        if (requestId==initMeApiReqId){
            run {
                // Throws ClassCastException if the profile response is not a MeResponseModel.
                val me = data as MeResponseModel

                // Retries the topic setup now that the profile request has succeeded.
                initFirebase()
                // Priority order: a pharmacy id wins, then a non-empty notRated list, else home.
                // Navigation errors are swallowed, which leaves the splash showing.
                if(me.pharmacyId!=null)
                    try {
                        findNavController().navigate(R.id.pharmaciesDashboardFragment)
                    }catch (ex:Exception){

                    }
                else if(me.notRated.isNotEmpty())
                    try{
                        // The unrated entries go to the feedback screen as JSON under the key
                        // "data".
                        findNavController()
                            .navigate(R.id.feedBackFragment, bundleOf("data" to Gson().toJson(me.notRated)))
                    }catch (ex:Exception){

                    }
                else
                    startHome()
            }
        }else if(requestId==reqGetConfig){
            // A config success starts the version check that leads to the profile request.
            initMeApi(data as ConfigResponse)
        }
    }

    /**
     * With no config, only the INVALID_TOKEN observer registration runs.
     */
    private fun initMeApi(config:ConfigResponse?=null){
        if (config!=null) {
            // Example: a value of 95201 broadcasts UpdateApp with the config as JSON and skips
            // getMe, while 95200 or less requests the profile.
            if (config.apkUserMinVersionCode>95200) {
                LiveEventBus.get<String>("UpdateApp")
                    .broadcast(Gson().toJson(config), true, true)
            }
            else
                viewModel.getMe(requestId = initMeApiReqId)
        }

        // On an INVALID_TOKEN event, preferences are cleared and the splash flow runs again on the
        // UI thread: here if this splash still shows, else on a new splash that replaces the
        // whole back stack.
        if (invalidTokenObserver == null) LiveEventBus.get("INVALID_TOKEN", Boolean::class.java)
            .observeForever(object: androidx.lifecycle.Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    // Preferences are cleared before the rerun, so the flow that follows sees the
                    // cleared state.
                    viewModel.clearPref()

                    // When the fragment has no activity, nothing is rerun.
                    activity?.runOnUiThread(object:Runnable{
                        override fun run(){
                            if (view != null) startAppAnimation()
                            else findNavController().navigate(R.id.splashFragment, null,
                                NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
                        }
                    })
                }
            }.also { invalidTokenObserver = it })
    }

    private fun loginUser(){
        try {
            // Navigation errors are swallowed, so a failed move leaves the splash in place.
            findNavController().navigate(R.id.login2Fragment)
        }catch (ex:Exception){
        }
    }

    private fun initFirebase() {
        // Returns early once topics were set for this instance.
        if (firebaseInitialized)
            return

        FirebaseMessaging.getInstance().token.addOnCompleteListener(object : OnCompleteListener<String> {
            override fun onComplete(task: Task<String>){
                // On a failed task the flag stays false, so the next call retries.
                if (!task.isSuccessful)
                    return

                val token = task.result

                // With no user loaded, no topic changes are made and the flag stays false.
                viewModel.user.value?.let {
                    // Users without a pharmacy join their per-user topic. Pharmacy users leave
                    // that topic and join their pharmacy's topic.
                    if(it.pharmacyId==null)
                        FirebaseMessaging.getInstance().subscribeToTopic("Davajoo_U_${it.id}")
                    else{
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("Davajoo_U_${it.id}")
                        FirebaseMessaging.getInstance().subscribeToTopic("Davajoo_P_${it.pharmacyId}")
                    }

                    firebaseInitialized = true
                }
            }
        })
    }

    private fun startHome() {
        try {
            YoYo.with(Techniques.SlideOutDown)
                .duration(200)
                .playOn(requireView().cmpLogo)

            // Scales the logo from 1x to 100x around its centre, filling the screen before
            // navigation.
            val anim = ScaleAnimation(
                1f,
                100f,
                1f,
                100f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )

            // Keeps the final scale after the animation so the logo does not snap back during the
            // 20 ms before navigation.
            anim.fillAfter = true
            anim.duration = 450
            anim.interpolator = AccelerateInterpolator()

            requireView().splashLogo.startAnimation(anim)

            // 470 ms is just after the 450 ms scale ends.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    // Pops back to and including any existing home entry, so home is not stacked
                    // twice.
                    val options = NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build()
                    findNavController().navigate(
                        R.id.homeFragment,
                        null,
                        options
                    )
                } catch (ex: Exception) {
                    try {
                        // If navigation fails, the activity and those below it in its task with
                        // the same affinity are finished, closing the app screen.
                        requireActivity().finishAffinity()
                    } catch (_: Exception) {
                    }
                }
            }, 470)


        }catch (_:Exception){

        }

    }



    override fun onFailure(requestId: Int, message: String) {
        try{
            hideLoadingPanel()
        }catch (ex:Exception){
            ex.printStackTrace()
        }

        // INVALID_TOKEN leads to the login; a failed config request shows the retry button.
        if (message=="INVALID_TOKEN"){
            // The token is removed before the login screen opens.
            viewModel.removeToken()
            loginUser()
        }else if (requestId==reqGetConfig)
            view?.btnRetry?.show()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding:FragmentSplashBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        // The view model is created and made the binding's variable before its listener is set, so
        // callbacks reach this fragment.
        viewModel = ViewModelProvider(this, factory).get(SplashViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.networkListener=this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears any loading panel left from a previous screen.
        hideLoadingPanel()

        // Retry starts hidden and shows when the config request fails. A tap hides it again and
        // repeats the config request.
        requireView().btnRetry.gone()
        requireView().btnRetry.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                // Hidden again before the retry so it cannot be tapped twice while the request
                // runs.
                requireView().btnRetry.gone()
                viewModel.getConfig(requestId = reqGetConfig)
            }
        })
    }

    override fun onDestroyView() {
        // Lets onResume start the animation again on the next view.
        appAnimationStarted = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The observer was registered with observeForever, so it is removed here; otherwise it
        // would outlive this fragment.
        invalidTokenObserver?.let { LiveEventBus.get("INVALID_TOKEN", Boolean::class.java).removeObserver(it) }
        super.onDestroy()
    }

    /**
     * Creates its three intro pages once per adapter, and createFragment hands back the same
     * instance for each position.
     */
    class IntroAdapter (fragmentManager: FragmentManager, lifecycle: Lifecycle)
        : FragmentStateAdapter(fragmentManager, lifecycle) {

        private val fragments: ArrayList<Fragment> = arrayListOf(
            IntroFragment1(),
            IntroFragment2(),
            IntroFragment3(),
        )

        override fun getItemCount(): Int {
            // Three pages, which matches the last-page index 2 checked in initIntro.
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
