/*
 * Listeners, an observer and a runnable that SendFragment attaches to its views and streams. Each
 * gets the fragment in its constructor, finds views by id through requireView() and reads or
 * changes the fragment's state (deliverRequested, viewModel, adapterPharmacyPickers, the pharmacy
 * slots). The two delivery listeners flip deliverRequested and swap which container is visible.
 * The observer turns the picked-pharmacies JSON into slot entries. The runnable shows a one-time
 * guide. Each of them throws if it runs while the fragment has no view, unless a catch below
 * covers that step.
 */
package com.zalratro.sana.user.ui.prescription

import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.pharmacy.PharmacyDetailsListResponse
import com.zalratro.sana.user.ui.MainActivity
import com.zalratro.sana.user.util.Coroutines
import com.zalratro.sana.user.util.MessageAlert
import com.zalratro.sana.user.util.Spannable
import com.zalratro.sana.user.util.bold
import com.zalratro.sana.user.util.color
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.normal
import com.zalratro.sana.user.util.plus
import com.zalratro.sana.user.util.show
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.ViewHolder
import ir.hamsaa.persiandatepicker.Listener
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import kotlinx.coroutines.delay
import saman.zamani.persiandate.PersianDate
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity

/*
 * The helpers of the three-step SendFragment (SendFragment.2.kt), moved here from their
 * counterparts in the older SendFragment.kt (which stays out of the build).
 */

object PharmacyItemClickListener : OnItemClickListener {
    /**
     * The cast fails with a ClassCastException for any item that is not a ListPharmacyAdapter, and
     * that cast is outside the try. A click does something only on an enabled slot with no
     * pharmacy yet (phData == null): it shows an info message asking the user to pick one of the
     * methods below. A click on a filled or disabled slot does nothing here.
     */
    override fun onItemClick(item: Item<ViewHolder>, view: View) {
        (item as ListPharmacyAdapter).apply {
            if(!disableMode)
                if(phData == null){
                    try {
                        // If the message cannot be shown, the exception is swallowed and the click
                        // has no visible effect.
                        MessageAlert.showMessage("جهت انتخاب داروخانه یک از روش\u200cهای زیر را انتخاب کنید.", MessageAlert.Companion.Status.I)
                    }catch (e : Exception){

                    }
                }

        }
    }
}

/**
 * Opens the Persian date picker for the electronic prescription's date and writes the picked date
 * into etDate.
 */
internal class DateClickListener(private val frag: SendFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // pc is today in the Persian calendar. It serves as both the starting date and the latest
        // year allowed, so years after the current one cannot be picked. The earliest year is
        // fixed at 1399.
        val pc = PersianCalendar()
        PersianDatePickerDialog(frag.requireContext())
            .setMinYear(1399)
            .setPositiveButtonString("باشه")
            .setNegativeButton("بیخیال")
            .setTodayButton("امروز")
            .setTodayButtonVisible(false)
            .setMaxYear(pc.persianYear)
            .setInitDate(pc)
            .setTitleType(2)
            .setShowInBottomSheet(true)
            .setListener(object : Listener {
                // A null selection leaves etDate unchanged.
                override fun onDateSelected(persianCalendar: PersianCalendar?) {
                    if(persianCalendar == null)
                        return

                    PersianDate().toGregorian(
                        persianCalendar.persianYear,
                        persianCalendar.persianMonth,
                        persianCalendar.persianDay
                    )
                    frag.requireView().findViewById<TextInputEditText>(R.id.etDate).apply {
                        // The parts are written without zero padding. For example, year 1400,
                        // month 3 and day 7 become "1400/3/7", not "1400/03/07" as ConvertDate
                        // would format it.
                        setText("${persianCalendar.persianYear}/${persianCalendar.persianMonth}/${persianCalendar.persianDay}")
                    }
                }

                override fun onDismissed() {

                }
            }).show()
    }
}

/**
 * Delivery at an address: step 3 shows the address container and submit then asks for the
 * delivery location and the address.
 */
internal class DeliverAtPlace1ClickListener(private val frag: SendFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        frag.deliverRequested = true
        frag.requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtCustomLocation).show()
        frag.requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtPharmacy).gone()
        // The shake is posted, so it starts on a later pass of the main loop, after the click has
        // made the container visible.
        frag.requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtCustomLocation).post {
            YoYo.with(Techniques.Shake).playOn(frag.requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtCustomLocation))
        }
    }
}

/**
 * Pickup at the pharmacy.
 */
internal class DeliverAtPharmacy1ClickListener(private val frag: SendFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // This mirrors DeliverAtPlace1ClickListener with the two containers swapped, and it clears
        // the delivery flag.
        frag.deliverRequested = false
        frag.requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtCustomLocation).gone()
        frag.requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtPharmacy).show()
        frag.requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtPharmacy).post {
            YoYo.with(Techniques.Shake).playOn(frag.requireView().findViewById<ConstraintLayout>(R.id.ContainerDeliverAtPharmacy))
        }
    }
}

/**
 * The payload of "PICKED_PHARMACY_IDS" is the JSON of the picked pharmacies (from the pharmacies
 * list or the map). Each one goes into a free pharmacy slot.
 */
internal class PickedPharmacyObserver(private val frag: SendFragment) : Observer<String> {
    /**
     * A null payload parses to null, so nothing is added, but the counter and the list are still
     * refreshed.
     */
    override fun onChanged(it: String?) {
        try {
            Coroutines.main {
                val pList = Gson().fromJson(it, PharmacyDetailsListResponse::class.java)
                // Pharmacies are added one by one, in JSON order. The counter update and a single
                // notifyDataSetChanged follow once all of them are in, so the list redraws once
                // per payload.
                pList?.forEach { pharmacyDetail -> frag.addPharmacyToList(pharmacyDetail) }

                frag.updatePickedPharmacyCounter()
                frag.adapterPharmacyPickers.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Posted when step 3 shows the delivery panel: the first time ever it shows the guide on that
 * panel. The shown-flag is read once here, since reading it also marks it as shown.
 */
internal class PanelPostRunnable(private val frag: SendFragment) : Runnable {
    override fun run() {
        if (frag.viewModel.deliverCaseShowed)
            return
        // The text has a plain prefix, one bold word in colorPrimary, and a plain suffix, joined
        // with plus.
        val spannedContent =
            Spannable {
                normal("کاربر عزیز، شما میتوانید به کمک این بخش نحوه دریافت ") +
                        bold(color(ContextCompat.getColor(frag.requireContext(), R.color.colorPrimary), "کالای ")) +
                        normal(" خود را انتخاب کنید.")
            }
        Coroutines.main {
            // delay suspends the main coroutine without blocking the thread. If the fragment loses
            // its view or activity during the 400 ms, requireView, requireContext or the cast
            // below throws, and the catch drops the guide.
            delay(400)
            try {
                // This takes the font from MainActivity's calligraphy config.
                val typeFace = Typeface.createFromAsset(frag.activity?.assets, (frag.activity as MainActivity).calligraphyConfig?.fontPath)
                GuideView.Builder(frag.requireContext())
                    .setContentSpan(spannedContent)
                    .setTargetView(frag.requireView().findViewById<ConstraintLayout>(R.id.panelDeliverRequest))
                    .setGravity(Gravity.center)
                    .setContentTypeFace(typeFace)
                    .setTitleTypeFace(typeFace)
                    .setDismissType(DismissType.anywhere)
                    .build()?.show()
            } catch (e: Exception) {

            }
        }
    }
}
