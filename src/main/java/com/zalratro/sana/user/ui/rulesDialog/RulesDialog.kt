/*
 * Shows a rules text dialog whose accept button either just closes it or, when the "Type" argument
 * equals FIRST_PRESCRIPTION, stays locked until a checkbox is ticked and then broadcasts true on
 * the "ACCEPT_RULES" LiveEventBus channel before dismissing. onCreateView sets up the window,
 * turns the argument into isFirstPrescription, and then wires the checkbox and button listeners,
 * which read that flag when they fire.
 */
package com.zalratro.sana.user.ui.rulesDialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.R

class RulesDialog : DialogFragment() {
    /**
     * onCreateView only ever sets this to true and never resets it, so a caller can also set it to
     * true before the view is created.
     */
    var isFirstPrescription = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns. The transparent background lets the
        // layout's own background show through.
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCanceledOnTouchOutside(false)
        }
        val view =
            inflater.inflate(R.layout.dialog_rules_text, container, false)

        // A missing "Type" key falls back to "", which never matches, so the dialog then opens in
        // the plain mode.
        if (arguments != null &&
            arguments!!.getString("Type", "") == Type.FIRST_PRESCRIPTION.value
        ) {
            isFirstPrescription = true
        }

        val btnAccept = view.findViewById<AppCompatButton>(R.id.btnAccept)
        val chRule = view.findViewById<AppCompatCheckBox>(R.id.chRule)

        // In first-prescription mode the button starts disabled and gray, and only the visible
        // checkbox can unlock it. Otherwise the checkbox is hidden and the button works at once.
        if (isFirstPrescription) {
            chRule.visibility = View.VISIBLE
            btnAccept.isEnabled = false
            btnAccept.background =
                ContextCompat.getDrawable(btnAccept.context, R.drawable.bg_corner_all_gray200_fill)
        } else {
            chRule.visibility = View.GONE
            btnAccept.isEnabled = true
            btnAccept.background =
                ContextCompat.getDrawable(btnAccept.context, R.drawable.bg_corner_all_primary_fill)
        }

        // Keeps the button's enabled state and drawable in step with the checkbox. The checkbox
        // can only be toggled when it is visible, which is in first-prescription mode.
        chRule.setOnCheckedChangeListener { _, b ->
            if (b) {
                btnAccept.isEnabled = true
                btnAccept.background =
                    ContextCompat.getDrawable(
                        btnAccept.context,
                        R.drawable.bg_corner_all_primary_fill
                    )
            } else {
                btnAccept.isEnabled = false
                btnAccept.background =
                    ContextCompat.getDrawable(
                        btnAccept.context,
                        R.drawable.bg_corner_all_gray200_fill
                    )
            }
        }

        btnAccept.setOnClickListener {
            try {
                if (isFirstPrescription)
                    // Only first-prescription mode notifies listeners. In the plain mode the click
                    // just closes the dialog.
                    LiveEventBus.get<Boolean>("ACCEPT_RULES").broadcast(true, true, true)
                dismiss()
            } catch (e: Exception) {

            }

        }

        return view
    }


    /**
     * The value string is what the "Type" argument is compared against.
     */
    enum class Type(val value: String) {
        FIRST_PRESCRIPTION("FIRST_PRESCRIPTION")
    }


}
