/*
 * Reverses the register panel. LinRegisterAll fades out and is set GONE once its chain emits,
 * while the register fields are moved back to a 0f offset and faded in with staggered values. Each
 * chain comes from the fragment's operator and is subscribed immediately, so the calls run at the
 * same time rather than one after another.
 */
package com.zalratro.sana.user.ui.auth

import android.view.View
import io.reactivex.SingleSource
import kotlinx.android.synthetic.main.fragment_login.*

//Hide Register Panel
fun LoginFragment.hideRegisterPanel() {
    val duration = 400L

   // The fade and the move back to 0f share one subscription. The visibility change to GONE waits
   // for an emitted item, so the panel stays in the layout while it fades.
   operator.fadeOut(LinRegisterAll, 400, 0)
        .mergeWith(operator.translateUpDown(LinRegisterAll, 0f, 400, 0))
        .doAfterNext {
            LinRegisterAll.visibility = View.GONE
        }
        .subscribe()

    operator.fadeOut(RegisterImvLogoMale, 400, 0)
        .mergeWith(SingleSource<View> {
            operator.fadeIn(RegisterImvMaleWhite, duration, 400)
            operator.fadeIn(RegisterImvMaleGray, duration, 0)
        })

    operator.translateUpDown(RegisterTilFirstName, 0f, 400, 0)
        .mergeWith(SingleSource<View> {
            operator.fadeIn(RegisterTilLastName, duration, 400).subscribe()
            operator.translateUpDown(RegisterTilLastName, 0f, duration, 450).subscribe()
            operator.fadeIn(RegisterTilNationalCode, duration, 500).subscribe()
            operator.translateUpDown(RegisterTilNationalCode, 0f, duration, 550).subscribe()
            operator.fadeIn(RegisterTilBirthDate, duration, 600).subscribe()
            operator.translateUpDown(RegisterTilBirthDate, 0f, duration, 650).subscribe()
            operator.fadeIn(RegisterTilPostalCode, duration, 700).subscribe()
            operator.translateUpDown(RegisterTilPostalCode, 0f, duration, 750).subscribe()
            operator.fadeIn(RegisterTilAddress, duration, 800).subscribe()
            operator.translateUpDown(RegisterTilAddress, 0f, duration, 850).subscribe()
            operator.fadeIn(RegisterBtnSubmit, duration, 900).subscribe()
            operator.translateUpDown(RegisterBtnSubmit, 0f, duration, 950).subscribe()
        })
        .subscribe()
}

/**
 * Animate.REGISTER_TO_LOGIN, first part: the register panel fades out.
 */
internal fun animateRegisterToLogin1(fragment: LoginFragment): suspend () -> Unit = { fragment.hideRegisterPanel() }
