/*
 * Shows the screen that sends a prescription to chosen pharmacies and collects the recipient's
 * name, mobile number, national code, date and notes, plus an address when delivery is requested.
 * The view model comes from an injected factory in onStart. onStart then wires every listener and
 * starts observing the pharmacy list, and onResume may schedule a delayed animation. The picked
 * pharmacy ids live in viewModel.pharmaciesListForSend and feed the grid's check marks, the
 * counter title and the order request. The send click runs its checks in a fixed order and, for
 * pickup at a pharmacy, posts a PharmacyOrderRequest and reacts to the observed result.
 */
package com.zalratro.sana.user.ui.prescription

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.model.pharmacy.PharmacyDetailsListResponse
import com.zalratro.sana.user.model.pharmacy.PharmacyOrderRequest
import com.zalratro.sana.user.ui.MainActivity
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.PreferenceManager
import com.zalratro.sana.user.util.Spannable
import com.zalratro.sana.user.util.bold
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.isMobileNumberValid
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.show
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.ViewHolder
import ir.hamsaa.persiandatepicker.Listener
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import kotlinx.android.synthetic.main.fragment_location.*
import kotlinx.coroutines.delay
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import saman.zamani.persiandate.PersianDate
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity

class SendFragment : Fragment(), DIAware {
    /**
     * The DI container is taken from the closest enclosing DI scope, and the factory below is
     * resolved lazily through it.
     */
    override val di by closestDI()
    private lateinit var viewModel: PrescriptionViewModel
    private val factory: PrescriptionViewModelFactory by instance()

    /**
     * Grows with every non-null call to addPharmacyToList, which does no duplicate check.
     */
    private var pharmacies = mutableListOf<DetailsPharmacy>()

    /**
     * Set only in initListeners. onDestroyView reads it, so onStart must have run first.
     */
    lateinit var adapterPharmacyPickers: GroupAdapter<ViewHolder>

    /**
     * Read by the send click. When false the order goes out with send_via_pharmacy set to true.
     * When true an address must be filled in.
     */
    var deliverRequested: Boolean = false

    /**
     * One observer instance is kept so that repeated onStart calls hand LiveData the same object,
     * and LiveData ignores re-adding an observer already registered with the same owner.
     */
    private val runnablePharmacyListObserver = PharmacyListCallback()

    private val animationDeliverCase = AnimationDeliverCaseRunnable()

    override fun onStart() {
        super.onStart()
        // The guard keeps a view model that already exists from being looked up again on later
        // starts.
        if (!::viewModel.isInitialized)
            viewModel = ViewModelProvider(this, factory).get(
                PrescriptionViewModel::class.java
            )

        // The synthetic view references inside need the inflated layout, which is present by
        // onStart because onCreateView has already run.
        initListeners()
        // The fragment itself is the lifecycle owner here, not viewLifecycleOwner.
        viewModel.getPharmaciesList().observe(this,runnablePharmacyListObserver)
    }

    override fun onResume() {
        super.onResume()

        // The runnable is posted 10000 ms, or 10 seconds, after each resume, but only while the
        // view model says the deliver case has not been shown.
        if(!viewModel.deliverCaseShowed)
            requireView().postDelayed(animationDeliverCase ,10000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the click listener when the view goes away, while the adapter object itself stays
        // referenced by the fragment.
        adapterPharmacyPickers.setOnItemClickListener(null)
    }

    private fun initListeners(){
        btnDeliverAtCustomLocation.setOnClickListener(DeliverAtCustomLocationClickListener())
        btnDatePicker.setOnClickListener(DatePickerClickCallback())
        // Losing focus checks the number and shows the invalid-mobile error. Gaining focus clears
        // any error.
        etReciever.setOnFocusChangeListener(View.OnFocusChangeListener { _ , b ->
            if (!b) {
                val isValid = etReciever.isMobileNumberValid()
                if (!isValid){
                    etReciever.error = "شماره موبایل نامعتبر میباشد"
                }
            }else{
                etReciever.error = null
            }
        })

        adapterPharmacyPickers = GroupAdapter()
        // A span count of 3 matches the three columns of the GridLayoutManager below.
        adapterPharmacyPickers.spanCount = 3

        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView.adapter = adapterPharmacyPickers
        adapterPharmacyPickers.setOnItemClickListener(PharmacyItemClickListener)
        btnSend.setOnClickListener(SendOnClickCallback())
        btnBuyOfficial.setOnClickListener(UserActionClickListener())

        // Tapping the two delivery containers uses new instances of the same listener classes as
        // the buttons.
        requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtCustomLocation).setOnClickListener(DeliverAtCustomLocationClickListener())
        requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtPharmacy).setOnClickListener(DeliverAtPharmacyClickListener())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_location, container, false)

        // Posting defers the animation until the view has been returned and attached, so
        // requireView() resolves.
        view.post {
            YoYo.with(Techniques.BounceIn).playOn(requireView().findViewById(R.id.panelPostDetails))
        }

        return view
    }

    fun displayHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    private open inner class UserActionClickListener : View.OnClickListener {
        override fun onClick(view: View){
            // Any exception thrown while showing the message is printed and not rethrown.
            try {
                MessageAlert.showMessage(
                    "قابلیت فروشگاه در مرحله اجرایی و بررسی اپراتور جهت شروع فعالیت می‌باشد.",
                    MessageAlert.Companion.Status.I
                )
            }catch (e : Exception){
                e.printStackTrace()
            }

        }
    }

    /**
     * A null pharmacy is ignored. Otherwise the item is shown already checked if its pharmacy_id
     * is among the picked ids, so earlier picks stay marked when the list is rebuilt.
     */
    fun addPharmacyToList(phd : DetailsPharmacy?){
        if(phd == null)
            return

        pharmacies.add(phd)
        phd.let {
            adapterPharmacyPickers.add(ListPharmacyAdapter(it,  -1,null,true ).apply {
                isClickable = true
                setCheckedStatus(viewModel.pharmaciesListForSend.contains(it.pharmacy_id)) })
        }
    }

    fun updatePickedPharmacyCounter(){
        // Shows the picked count against a cap of 3. For example, two picks read "(2 / 3)".
        tvPharmacyListTitle.text = "داروخانه های انتخاب شده (${viewModel.pharmaciesListForSend.size} / 3)"
    }

    private open inner class SendOnClickCallback : View.OnClickListener{
        override fun onClick(view: View) {
            // The checks run in order (at least one pharmacy, name, mobile, then address if
            // delivering), and the first failure shows a warning and stops the send.
            if (viewModel.pharmaciesListForSend.isEmpty()) {
                MessageAlert.showMessage("شما حداقل باید یک داروخانه را انتخاب کنید.", MessageAlert.Companion.Status.W)
                return
            }

            if (etFullName.text.isNullOrBlank()) {
                MessageAlert.showMessage("لطفا نام گیرنده را وارد کنید.", MessageAlert.Companion.Status.W)
                return
            }

            // An empty field fails before the format check, and either case gives the same
            // warning.
            if (etReciever.text.isNullOrBlank() || !etReciever.isMobileNumberValid()) {
                MessageAlert.showMessage("لطفا شماره موبایل صحیح را وارد کنید.", MessageAlert.Companion.Status.W)
                return
            }

            if(deliverRequested){
                // An address is required only when delivery was requested.
                if(edtAddressText.text.isNullOrBlank() || edtAddressText.text.isNullOrEmpty()) {
                    MessageAlert.showMessage("لطفا آدرس جهت ارسال داروها را وارد کنید.", MessageAlert.Companion.Status.W)
                    return
                }
            }

            // Here send_via_pharmacy always comes out true, because this branch runs only when
            // deliverRequested is false. Each picked id is converted with toInt, and the
            // prescription id is cast to Int.
            if(!deliverRequested) {
                val requestData = PharmacyOrderRequest(
                    prescription_id = PreferenceManager(requireContext()).getPrescriptionId() as Int,
                    pharmacy_ids = viewModel.pharmaciesListForSend.map { it.toInt() }.toMutableList(),
                    details = etDetails.text.toString(),
                    address_id = null,
                    user_reference_position = null,
                    recipient_nationalcode = etNationalCode.text.toString(),
                    register_date = tvDate.text.toString(),
                    recipient_fullname = etFullName.text.toString(),
                    recipient_mobilenumber = etReciever.text.toString(),
                    send_via_pharmacy = !deliverRequested
                )

                // This is observed with the view lifecycle as owner, so the result is ignored once
                // this fragment's view is gone. A null result and a false result both show an
                // error. A true result shows success and navigates back.
                viewModel.postPharmaciesByReceiverAtPharmacy(requestData).observe(viewLifecycleOwner, Observer {

                    if(it == null) {
                        MessageAlert.showMessage("ثبت درخواست ارسال داروخانه با خطا مواجه شد. مجددا تلاش کنید.", MessageAlert.Companion.Status.E)
                        return@Observer
                    }

                    if(it){
                        // On true, the success message is shown and the activity's back action
                        // runs, leaving this screen.
                        Coroutines.main {
                            MessageAlert.showMessage("اطلاعات شما جهت ارسال داروخانه ثبت شد. لطفا منتظر دریافت پیامک باشید.", MessageAlert.Companion.Status.S)
                            activity?.onBackPressed()
                        }
                    }else{
                        Coroutines.main {
                            MessageAlert.showMessage("ثبت درخواست ارسال داروخانه با خطا مواجه شد. مجددا تلاش کنید", MessageAlert.Companion.Status.E)
                        }
                    }
                })
            }
        }
    }
}
