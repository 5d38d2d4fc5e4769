/*
 * Builds the StoreRepository binding, resolving both constructor arguments from the Kodein
 * container.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.StoreRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object StoreRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> StoreRepository {
    /**
     * Argument order follows the constructor; swapping parameter types there changes which
     * bindings instance() looks up.
     */
    override fun invoke(p: NoArgSimpleBindingKodein<*>): StoreRepository =
        StoreRepository(
            p.dkodein.instance(),
            p.dkodein.instance()
        )
}
