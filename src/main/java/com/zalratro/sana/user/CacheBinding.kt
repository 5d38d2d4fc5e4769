/*
 * Builds an OkHttp Cache for Kodein by resolving one dependency from the container and handing it
 * to ApiConfigure.cache.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.network.ApiConfigure
import okhttp3.Cache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object CacheBinding : (NoArgSimpleBindingKodein<Any?>) -> Cache {
    override fun invoke(receiver: NoArgSimpleBindingKodein<Any?>): Cache = ApiConfigure.cache(
        receiver.instance()
    )
}
