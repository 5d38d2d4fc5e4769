/*
 * Builds the UserRepository binding, resolving both constructor arguments from the Kodein
 * container.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object UserRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> UserRepository {
    /**
     * Each instance() looks up the binding for its parameter's inferred type, so both types must
     * be registered.
     */
    override fun invoke(p: NoArgSimpleBindingKodein<*>): UserRepository =
        UserRepository(
            p.dkodein.instance(),
            p.dkodein.instance()
        )
}
