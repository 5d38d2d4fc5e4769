/*
 * Shows a pharmacy's dashboard: after the view is created it asks the view model for statistics,
 * and the NetworkListener callbacks sort each response by its request id before filling counters,
 * balances, badges and the employee list from a StatisticModel. Most buttons either navigate to
 * another destination or show a help message. A delivery code reaches etInputCode1 by typing, from
 * a "qr" argument or from the QR_RESULT bus, and the accept button submits it as a delivery
 * request. viewModel and its networkListener are set in onCreateView, so they exist before
 * onViewCreated runs initMain, which uses them.
 */
package com.zalratro.sana.user.ui.pharmacyDashboard

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import com.zalratro.sana.user.R
import com.zalratro.sana.user.data.network.NetworkListener
import com.zalratro.sana.user.databinding.FragmentPharmacyDashboardBinding
import com.zalratro.sana.user.model.pharmacy.DetailsPharmacy
import com.zalratro.sana.user.model.pharmacy.StatisticModel
import com.zalratro.sana.user.model.prescription.QrCodeRequestModel
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.animation.TextViewAnimator
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.hideLoadingPanel
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.showLoadingPanel
import com.zalratro.sana.user.util.toCurrencyFormat
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class PharmaciesDashboardFragment : Fragment(), NetworkListener, KodeinAware {
    override val kodein by closestKodein()
    /**
     * The Kodein container found by closestKodein supplies this factory, so it can only be read
     * once the fragment is attached to its host.
     */
    private val factory: PharmaciesDashboardViewModelFactory by instance()
    private lateinit var viewModel: PharmaciesDashboardViewModel
    /**
     * Request ids passed to the view model and handed back to the NetworkListener callbacks, so
     * that one set of callbacks can tell a delivery response from a statistics response.
     */
    private val reqSetDeliverPrescription = 2
    private val reqGetStatistic = 3
    /**
     * The adapter lives as long as the fragment, not the view. updateStatistic clears it before
     * refilling it, so a repeated statistics response replaces the rows instead of adding to them.
     */
    private val employeeAdapter = GroupAdapter<ViewHolder>()

    override fun onStarted(requestId: Int) {
        // Only delivery shows the full loading panel. Statistics loading is shown by
        // loading_spinner in the layout, which updateStatistic hides.
        if (requestId == reqSetDeliverPrescription) showLoadingPanel()
    }

    override fun <T> onSuccess(t: T, requestId: Int, meta: Any?) {
        // The panel is hidden before the view check, so it also closes when the response arrives
        // after the view is gone.
        hideLoadingPanel()
        // Without this return, the requireView calls below would throw once the view has been
        // destroyed while the request was still running.
        if (view == null) return
        if (requestId == reqGetStatistic) {
            updateStatistic(t as StatisticModel)
        } else if (requestId == reqSetDeliverPrescription) {
            // The field is cleared only on success, so after a failure the code stays in the field
            // and can be sent again.
            requireView().findViewById<TextInputEditText>(R.id.etInputCode1).setText("")

            MessageAlert.showMessage("نسخه با موفقیت تحویل شد", MessageAlert.Companion.Status.I)
        }
    }

    override fun onFailure(requestId: Int, message: String) {
        try {
            // Failures only close the loading panel. Any exception thrown while doing so is
            // printed and not rethrown.
            hideLoadingPanel()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentPharmacyDashboardBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pharmacy_dashboard, container, false
        )
        // The view model is scoped to this fragment, so it survives a rebuild of the view and is
        // created from the injected factory.
        viewModel = ViewModelProvider(this, factory).get(PharmaciesDashboardViewModel::class.java)
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // The listener is set before initMain sends the first request, so the statistics response
        // comes back to this fragment.
        viewModel.networkListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMain()
    }


    private fun initMain() {
        // The request is sent with whatever pharmacyId the user LiveData holds at this moment,
        // which may be null if no value has been posted yet.
        viewModel.getStatistic(viewModel.user.value?.pharmacyId, reqGetStatistic)

        // The adapter has to be attached on every view creation, because each new layout has a new
        // RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.rvEmployees).adapter = employeeAdapter
        initListeners()
        initQrSection()
    }


    private fun initListeners() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Any
        // exception while filling the two titles is swallowed.
        viewModel.user.observe(viewLifecycleOwner, {
            try {
                requireView().findViewById<TextView>(R.id.tvUserTitle).text =
                    viewModel.user.value?.fName + " " + viewModel.user.value?.lName
                requireView().findViewById<TextView>(R.id.tvPharmacyName).text =
                    it.pharmacyName.toString()
            } catch (ex: Exception) {

            }
        })
        requireView().findViewById<FloatingActionButton>(R.id.btnInbox).setOnClickListener {
            findNavController().navigate(R.id.notificationCenterFragment)
        }
        requireView().findViewById<FloatingActionButton>(R.id.btnExit)
            .setOnClickListener {
                showSignOut()
            }
        requireView().findViewById<FloatingActionButton>(R.id.btnQR).setOnClickListener {
            val permissionsList = arrayOf(Manifest.permission.CAMERA)
            // The scanner opens only after the camera permission is granted. A denial shows a
            // message and nothing else.
            Permissions.check(context, permissionsList, "", null, object : PermissionHandler() {
                override fun onGranted() {
                    findNavController().navigate(
                        R.id.scannerFragment,
                        bundleOf("IS_PICKER" to true)
                    )


                }

                override fun onDenied(context: Context?, deniedPermissions: ArrayList<String>?) {
                    super.onDenied(context, deniedPermissions)

                    MessageAlert.showMessage(
                        "دسترسی لازم داده نشد!"
                    )
                }
            })
        }
        requireView().findViewById<FloatingActionButton>(R.id.btnSettings).setOnClickListener {
            findNavController().navigate(R.id.pharmacySettingsFragment)

        }
        requireView().findViewById<AppCompatButton>(R.id.btnAcceptQR).setOnClickListener {
            // An empty field sends nothing.
            if (requireView().findViewById<TextInputEditText>(R.id.etInputCode1).text.toString().isEmpty())
                return@setOnClickListener

            // The first argument is the text before the first "P". For input "123P" it is "123",
            // and for input with no "P" it is the whole text. The full text is sent separately
            // inside QrCodeRequestModel.
            viewModel.setDeliverPrescription(
                requireView().findViewById<TextInputEditText>(R.id.etInputCode1).text.toString()
                    .split("P")[0],
                QrCodeRequestModel(
                    requireView().findViewById<TextInputEditText>(R.id.etInputCode1).text.toString()
                ),
                reqSetDeliverPrescription
            )
        }
        requireView().findViewById<MaterialCardView>(R.id.btDrugFind)
            .setOnClickListener {
                findNavController().navigate(R.id.drugFindListFragment)

            }
        // The archived and active cards open the same destination and differ only in the "TAB"
        // flag: false here, true for btnActive.
        requireView().findViewById<CardView>(R.id.btnArchived).setOnClickListener {
            findNavController().navigate(
                R.id.prescriptionListFragment,
                bundleOf("TAB" to false)
            )
        }
        requireView().findViewById<CardView>(R.id.btnActive).setOnClickListener {
            findNavController().navigate(
                R.id.prescriptionListFragment,
                bundleOf("TAB" to true)
            )
        }
        requireView().findViewById<CardView>(R.id.btnTransactions).setOnClickListener {
            findNavController().navigate(R.id.managePointFragment)
        }
        requireView().findViewById<CardView>(R.id.btnClubPanel).setOnClickListener {
            findNavController().navigate(R.id.clubDialog)
        }
        requireView().findViewById<MaterialButton>(R.id.btnOpenCheckoutRequest).setOnClickListener {
            findNavController().navigate(R.id.checkoutRequestDialog)
        }
        requireView().findViewById<CardView>(R.id.btnClosedPrescs)
            .setOnClickListener {
                MessageAlert.showMessage(
                    "تعداد نسخه\u200cهایی که بدلیل تایید توسط داروخانه\u200cهای دیگر بسته شده اند.",
                    MessageAlert.Companion.Status.H
                )

            }
        requireView().findViewById<CardView>(R.id.clParentAnswerAverage).setOnClickListener {
            MessageAlert.showMessage(
                "مدت زمان پاسخدهی به نسخه\u200cها در یک ماه گذشته \n نکته: تایید یا رد نسخه به یک اندازه اهمیت دارند.",
                MessageAlert.Companion.Status.H
            )

        }
        requireView().findViewById<CardView>(R.id.btnRate).setOnClickListener {
            MessageAlert.showMessage(
                "میانگین امتیاز کاربران به داروخانه شما. \n نکته: کاربران پس از تحویل نسخه میتوانند به داروخانه شما امتیاز بدهند.",
                MessageAlert.Companion.Status.H
            )

        }
    }


    private fun updateStatistic(statisticModel: StatisticModel) {

        // The shown balance is credit minus lockedDeposits, divided by 10 and formatted. With
        // credit 50000 and lockedDeposits 20000, the value shown is 3000.
        requireView().findViewById<TextView>(R.id.tvCurrentBalance).text =
            "موجودی کیف پول داروخانه \n" + ((statisticModel.credit - statisticModel.lockedDeposits) / 10).toString()
                .toCurrencyFormat() + " تومان"

        // The locked card, its value and btnOpenCheckoutRequest further down all appear only when
        // lockedDeposits is positive. The value is also divided by 10, so 20000 shows as 2000.
        if (statisticModel.lockedDeposits > 0) {
            requireView().findViewById<MaterialCardView>(R.id.mcvLockedBalance).show()
            requireView().findViewById<TextView>(R.id.tvLockedBalanceValue).show()
            requireView().findViewById<TextView>(R.id.tvLockedBalanceValue)
                .setText((statisticModel.lockedDeposits / 10).toString().toCurrencyFormat())
        } else {
            requireView().findViewById<MaterialCardView>(R.id.mcvLockedBalance).gone()
            requireView().findViewById<TextView>(R.id.tvLockedBalanceValue).gone()

        }
        // This listener is set whether or not the card is visible. A hidden card just cannot be
        // tapped.
        requireView().findViewById<MaterialCardView>(R.id.mcvLockedBalance).setOnClickListener {
            MessageAlert.showMessage(
                "کاربر عزیز، پس از وارد کردن کد و تحویل نسخه مبلغ قفل شده به کیف پول شما اضافه خواهد شد. جهت اطلاعات بیشتر به قسمت تراکنش\u200cها مراجعه کنید",
                MessageAlert.Companion.Status.E
            )
        }


        if (statisticModel.drugFindCount > 0) {
            requireView().findViewById<TextView>(R.id.tvDrugFindCount).show()
            requireView().findViewById<TextView>(R.id.tvDrugFindCount).text =
                (statisticModel.drugFindCount).toString()
        } else {
            requireView().findViewById<TextView>(R.id.tvDrugFindCount).gone()
        }
        // Hiding the badge first and showing it only when the count is positive has the same
        // effect as an if/else.
        requireView().findViewById<TextView>(R.id.tvActivePrescCount).gone()
        if (statisticModel.activePrescriptionCount > 0) {
            requireView().findViewById<TextView>(R.id.tvActivePrescCount).show()
            requireView().findViewById<TextView>(R.id.tvActivePrescCount).text =
                (statisticModel.activePrescriptionCount).toString()
        }

        requireView().findViewById<ProgressBar>(R.id.loading_spinner).hide()


        // Each counter animates from 0 up to its value. tvReport4 uses the float form because rate
        // is turned into a Float.
        TextViewAnimator.setCounterAnimation(
            requireView().findViewById<AppCompatTextView>(R.id.tvReport1),
            "0".toInt(), statisticModel.statistics.totalPrescriptions
        )
        TextViewAnimator.setCounterAnimation(
            requireView().findViewById<AppCompatTextView>(R.id.tvReport2),
            "0".toInt(), statisticModel.statistics.totalCustomers
        )
        TextViewAnimator.setCounterAnimation(
            requireView().findViewById<AppCompatTextView>(R.id.tvReport3),
            "0".toInt(), statisticModel.statistics.totalSubscribers
        )
        TextViewAnimator.setCounterAnimation(
            requireView().findViewById<AppCompatTextView>(R.id.tvReport4),
            0f, statisticModel.statistics.rate.toFloat()
        )


        // The rank is the 1-based position of this pharmacy's id in leaderBoard, so the third
        // entry shows 3. If the id is not in the list, tvReport5 keeps its earlier text.
        statisticModel.leaderBoard.forEachIndexed { index, leaderBoard ->
            val indexOfLeaderBoard = index + 1
            if (leaderBoard.id == viewModel.user.value?.pharmacyId) {
                TextViewAnimator.setCounterAnimation(
                    requireView().findViewById<AppCompatTextView>(R.id.tvReport5),
                    "0".toInt(), indexOfLeaderBoard
                )
            }
        }
        // Each status code drives one counter. Codes 2 and 10 both drive tvReport7, so when both
        // are present, the entry that comes later in totalStatuses sets its final value. Other
        // codes are ignored.
        statisticModel.totalStatuses.forEach {
            if (it.status == 1) {
                TextViewAnimator.setCounterAnimation(
                    requireView().findViewById<AppCompatTextView>(R.id.tvReport6),
                    "0".toInt(), it.count
                )
            }
            if (it.status == 2 || it.status == 10) {
                TextViewAnimator.setCounterAnimation(
                    requireView().findViewById<AppCompatTextView>(R.id.tvReport7),
                    "0".toInt(), it.count
                )
            }
            if (it.status == 3) {
                TextViewAnimator.setCounterAnimation(
                    requireView().findViewById<AppCompatTextView>(R.id.tvReport8),
                    "0".toInt(), it.count
                )
            }
            if (it.status == 5) {
                TextViewAnimator.setCounterAnimation(
                    requireView().findViewById<AppCompatTextView>(R.id.tvClosedCount),
                    "0".toInt(), it.count
                )
            }
        }

        // The answer-average card is shown only when advancedReport exists and responseAverage is
        // positive. In every other case it is hidden.
        if (statisticModel.advancedReport != null) {
            if (statisticModel.advancedReport.responseAverage > 0) {
                requireView().findViewById<CardView>(R.id.clParentAnswerAverage).show()

                TextViewAnimator.setCounterAnimation(
                    requireView().findViewById<AppCompatTextView>(R.id.tvAnswerAverage),
                    "0".toInt(), statisticModel.advancedReport.responseAverage
                )
            } else {
                requireView().findViewById<CardView>(R.id.clParentAnswerAverage).gone()
            }
        } else {
            requireView().findViewById<CardView>(R.id.clParentAnswerAverage).gone()
        }
        // The drug-find card is hidden only when the pharmacy has exactly one tag and that tag's
        // tagId is 3. Any other tag list, including an empty one, shows it. The cast assumes every
        // tag is a DetailsPharmacy.Tag.
        if (statisticModel.main.tags.size == 1 && (statisticModel.main.tags[0] as DetailsPharmacy.Tag).tagId == 3) {
            requireView().findViewById<MaterialCardView>(R.id.btDrugFind).gone()
        } else {
            requireView().findViewById<MaterialCardView>(R.id.btDrugFind).show()
        }

        // The lost-prescriptions count is put into the message text. Its card and click listener
        // are set up only when the count is positive.
        if (statisticModel.todayLostPrescriptions > 0) {
            requireView().findViewById<MaterialCardView>(R.id.mcvLostPrescriptions).show()
            requireView().findViewById<TextView>(R.id.tvLostPrescriptions).text =
                "داروخانه شما امروز " + statisticModel.todayLostPrescriptions + " نسخه را بدلیل تایید داروخانه\u200cهای دیگر از دست داده است."
            requireView().findViewById<MaterialCardView>(R.id.mcvLostPrescriptions).setOnClickListener {
                MessageAlert.showMessage(
                    "کاربران داروبان می\u200cتوانند در زمان ارسال نسخه چندین داروخانه را انتخاب کنند، و پس از تایید اولین داروخانه نسخه برای سایر داروخانه\u200cها بسته می\u200cشود.",
                    MessageAlert.Companion.Status.H
                )
            }
        } else {
            requireView().findViewById<MaterialCardView>(R.id.mcvLostPrescriptions).gone()
        }
        if (statisticModel.lockedDeposits > 0) {
            requireView().findViewById<MaterialButton>(R.id.btnOpenCheckoutRequest).show()
        } else {
            requireView().findViewById<MaterialButton>(R.id.btnOpenCheckoutRequest).gone()
        }


        // The colour filter and shake are applied only when there are unread messages. Nothing
        // here removes them when the count later drops to zero.
        if (statisticModel.inboxUnreadCount > 0) {
            requireView().findViewById<FloatingActionButton>(R.id.btnInbox)
                .setColorFilter(Color.parseColor("#ffdde0"))
            YoYo.with(Techniques.Shake).playOn(requireView().findViewById<FloatingActionButton>(R.id.btnInbox))

        }
        // Clearing before adding makes the list exactly match statisticModel.employees, one
        // EmployeeAdapter item each.
        employeeAdapter.clear()
        statisticModel.employees.forEach {
            employeeAdapter.add(EmployeeAdapter(it))
        }
    }

    private fun showSignOut() {
        // Signing out takes a confirmation. Saved data is cleared only when the Snackbar action is
        // tapped, and if the Snackbar times out nothing changes.
        val snackbar = Snackbar.make(
            requireView().findViewById<FloatingActionButton>(R.id.btnExit),
            "آیا مطمئن هستید ؟",
            Snackbar.LENGTH_SHORT
        )
        snackbar.setAction("بله") {
            // removeAll runs before navigation, so the data is cleared even if the navigation
            // below fails.
            viewModel.removeAll()
            try {
                // navigate throws when the current destination has no such action. In that case
                // the activity is closed instead.
                findNavController().navigate(R.id.action_pharmaciesDashboardFragment_to_splashFragment)
            } catch (ex: Exception) {
                requireActivity().finish()
            }
        }
        val view = snackbar.view
        // The layout direction is set to right-to-left because the message and action text are
        // right-to-left.
        view.layoutDirection = View.LAYOUT_DIRECTION_RTL

        snackbar.show()
    }

    private fun initQrSection() {

        // Scanned codes posted on QR_RESULT overwrite the same input field that delivery reads.
        // The observer is bound to the view lifecycle.
        LiveEventBus.get("QR_RESULT", String::class.java).observe(viewLifecycleOwner, {
            requireView().findViewById<TextInputEditText>(R.id.etInputCode1).setText(it)
        })


        if (arguments != null) {
            // A positive "qr" argument is written into the field with a "P" added, so 123 becomes
            // "123P". The accept handler splits on that "P" to get back "123" as its first
            // argument. 0 or a missing argument changes nothing.
            if (requireArguments().getInt("qr", 0) > 0) {
                requireView().findViewById<TextInputEditText>(R.id.etInputCode1)
                    .setText("${requireArguments().getInt("qr", 0)}P")

                // After a 150 ms delay on the main thread, the cursor is moved to the end, the
                // field gets focus and the keyboard opens. The try block stops a crash if the view
                // is gone by the time this runs.
                Handler(Looper.getMainLooper()).postDelayed({

                    try {
                        requireView().findViewById<TextInputEditText>(R.id.etInputCode1).text?.length?.let {
                            requireView().findViewById<TextInputEditText>(R.id.etInputCode1).setSelection(it)
                        }
                        requireView().findViewById<TextInputEditText>(R.id.etInputCode1)
                            .requestFocus()
                        KeyboardUtils.showSoftInput()
                    } catch (ex: Exception) {
                    }
                }, 150)
            }
        }
    }
}
