/*
 * Builds an ApiClient for Kodein by resolving its one constructor argument from the container,
 * using the parameter's inferred type.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.network.ApiClient
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object ApiClientProvider : (NoArgSimpleBindingKodein<*>) -> ApiClient {
    override fun invoke(p: NoArgSimpleBindingKodein<*>): ApiClient =
        ApiClient(
            p.dkodein.instance()
        )
}
