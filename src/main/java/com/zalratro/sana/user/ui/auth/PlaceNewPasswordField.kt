package com.zalratro.sana.user.ui.auth

import com.google.android.material.textfield.TextInputLayout
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.hideByAlpha
import com.zalratro.sana.user.util.show
import io.reactivex.functions.Consumer
import org.reactivestreams.Subscription

// On subscribe: shows the new password field while keeping it hidden by alpha
class PlaceNewPasswordField(private val fragment: LoginFragment) : Consumer<Subscription> {
    /**
     * The field is shown first and then hidden by alpha, so it stays in layout without being seen;
     * the Subscription is unused.
     */
    override fun accept(t: Subscription?) {
        fragment.requireView().findViewById<TextInputLayout>(R.id.LoginTilPasswordNew).show()
        fragment.requireView().findViewById<TextInputLayout>(R.id.LoginTilPasswordNew).hideByAlpha()
    }
}
