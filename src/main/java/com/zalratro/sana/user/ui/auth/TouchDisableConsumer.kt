/*
 * Ignores the View it is given and calls hide on the fragment's touchDisable button instead; the
 * fragment must still have a view, or view!! throws.
 */
package com.zalratro.sana.user.ui.auth

import android.view.View
import android.widget.Button
import com.zalratro.sana.user.R
import com.zalratro.sana.user.util.hide
import io.reactivex.functions.Consumer

internal class TouchDisableConsumer internal constructor(private val fragment: LoginFragment) : Consumer<View> {
    override fun accept(view: View) {
        fragment.view!!.findViewById<Button>(R.id.touchDisable).hide()
    }
}
