/*
 * Supplies the HttpLoggingInterceptor binding by delegating to ApiConfigure; the binding context p
 * is unused, so nothing is resolved from the container.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.network.ApiConfigure
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object HttpLoggingInterceptorProvider : (NoArgSimpleBindingKodein<*>) -> HttpLoggingInterceptor {
    override fun invoke(p: NoArgSimpleBindingKodein<*>): HttpLoggingInterceptor =
        ApiConfigure.httpLoggingInterceptor()
}
