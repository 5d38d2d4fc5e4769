/*
 * Builds the OkHttpClient binding through ApiConfigure.okHttpClient, pulling all four of its
 * arguments from Kodein.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.network.ApiConfigure
import okhttp3.OkHttpClient
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object OkHttpClientProvider : (NoArgSimpleBindingKodein<*>) -> OkHttpClient {
    /**
     * Each instance() call resolves by the type Kotlin infers for that argument position, so each
     * parameter type must have a binding in the container.
     */
    override fun invoke(p: NoArgSimpleBindingKodein<*>): OkHttpClient =
        ApiConfigure.okHttpClient(
            p.dkodein.instance(),
            p.dkodein.instance(),
            p.dkodein.instance(),
            p.dkodein.instance()
        )
}
