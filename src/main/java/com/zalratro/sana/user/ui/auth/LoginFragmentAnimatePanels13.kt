package com.zalratro.sana.user.ui.auth

import android.widget.Button
import androidx.appcompat.widget.LinearLayoutCompat
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.show

private fun LoginFragment.animatePanels13(){
    operator.fadeIn(requireView().findViewById<LinearLayoutCompat>(R.id.LinPassword),400, 0)
            .doOnSubscribe {
                show(requireView().findViewById<LinearLayoutCompat>(R.id.LinPassword))
                // Unlike the other panels, the blocker is lifted at subscribe time, before the
                // fade runs.
                hide(requireView().findViewById<Button>(R.id.touchDisable))
            }
            .subscribe()
}
