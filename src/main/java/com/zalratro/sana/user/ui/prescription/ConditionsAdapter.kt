/*
 * Groupie row for one pharmacy condition on a prescription. It shows the pharmacy name, the
 * condition text and the answer deadline as a Persian-calendar date. Accept and reject buttons
 * call the view model with the prescription and pharmacy ids.
 */
package com.zalratro.sana.user.ui.prescription

import com.zalratro.sana.user.R
import com.zalratro.sana.user.model.prescription.PrescriptionListResponse
import com.zalratro.sana.user.util.gone
import com.zalratro.sana.user.util.show
import com.zalratro.sana.user.util.toPersianDate
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import kotlinx.android.synthetic.main.row_prescription_pharmacy_condition.view.*

internal class ConditionsAdapter(
    val conditionData: PrescriptionListResponse.PrescriptionItem.PharmaciesCondition,
    val isPharmacy: Boolean,
    val pharmacy: PrescriptionListResponse.PrescriptionItem.PrescriptionPharmacy?,
    val vm: PrescriptionViewModel,
    val activePrescription: PrescriptionListResponse.PrescriptionItem?): Item<ViewHolder>() {
    override fun bind(viewHolder: ViewHolder, position: Int) {
        val vh = viewHolder.itemView

        // For the user side, actions show only while acceptedByUser is exactly false; true or null
        // hides the accept button and the whole action area. The pharmacy side keeps the area but
        // never the accept button.
        if (!isPharmacy){
            vh.clActions.show()
            if (conditionData.acceptedByUser == false){
                vh.btnAcceptConditions.show()
            }else{
                vh.btnAcceptConditions.gone()
                vh.clActions.gone()
            }
        }else{
            vh.btnAcceptConditions.gone()
            vh.clActions.show()
        }
        // This overrides the choice above: unless both the active prescription and this pharmacy
        // have status 7, all actions are hidden, and a null on either side counts as not 7.
        if (activePrescription?.status != 7 || pharmacy?.status != 7){
            vh.btnAcceptConditions.gone()
            vh.clActions.gone()
        }
        vh.tvPhName.text = "داروخانه ${pharmacy?.name}"

        vh.tvCondition.text = conditionData.condition

        val dt = conditionData.answerExpireDate.toPersianDate()
        // Every part reads dt through a safe call, so a null date from toPersianDate puts the text
        // "null" into each slot instead of throwing.
        vh.tvTimeLeft.text = "مهلت پاسخ: ${dt?.dayName()} ${dt?.shDay} ${dt?.monthName()} ${dt?.shYear}، ساعت ${dt?.hour.toString()}:${dt?.minute}"

        vh.btnAcceptConditions.setOnClickListener {
            // pharmacy is forced non-null here, so a click on a row bound with a null pharmacy
            // throws.
            vm.setConfirmCondition(conditionData.prescriptionId,pharmacy!!.pharmacyId,4)
        }
        vh.btnRejectConditions.setOnClickListener {
            vm.cancelByUser(conditionData.prescriptionId,pharmacy!!.pharmacyId,2)
        }

    }

    override fun getLayout() = R.layout.row_prescription_pharmacy_condition

}
