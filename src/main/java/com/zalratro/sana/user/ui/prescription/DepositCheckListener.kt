/*
 * Callback DepositAdapter uses to report a tapped, unselected chip's position.
 */
package com.zalratro.sana.user.ui.prescription

internal interface DepositCheckListener{
    fun clicked(index: Int)
}
