/*
 * Supplies Kodein's OkHttp Authenticator by returning ApiConfigure.authenticator(); the binding
 * context passed in is never read.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.network.ApiConfigure
import okhttp3.Authenticator
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AuthenticatorBinding : Function1<NoArgSimpleBindingKodein<out Any?>,Authenticator>
    {
  override fun invoke(it: NoArgSimpleBindingKodein<out Any?>): Authenticator =
      ApiConfigure.authenticator()
}
