package com.zalratro.sana.user.ui.auth

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.zalratro.sana.user.R
import io.reactivex.functions.Consumer

private class LoginFragmentAnimatePanels21(private val fragment: LoginFragment) : Consumer<View> {
    /**
     * The emitted view is ignored; LinLoginAll is always hidden.
     */
    override fun accept(t: View?) {
        fragment.requireView().findViewById<LinearLayoutCompat>(R.id.LinLoginAll).visibility = View.GONE
    }
}
