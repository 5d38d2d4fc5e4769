package com.zalratro.sana.user.ui.auth

import android.widget.Button
import androidx.appcompat.widget.LinearLayoutCompat
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.hide
import com.zalratro.sana.user.util.hideByAlpha
import com.zalratro.sana.user.util.show

private fun LoginFragment.animatePanels11(){
    operator.fadeIn(requireView().findViewById<LinearLayoutCompat>(R.id.LinReceiveCode),400, 0)
            .doOnSubscribe {
                show(requireView().findViewById<LinearLayoutCompat>(R.id.LinReceiveCode))
                // The panel is made visible at zero alpha so the fade starts from transparent.
                hideByAlpha(requireView().findViewById<LinearLayoutCompat>(R.id.LinReceiveCode))
            }
            .doAfterSuccess {
                // The touch blocker is lifted only after a successful fade; on error it stays.
                hide(requireView().findViewById<Button>(R.id.touchDisable))
            }
            .subscribe()
}
