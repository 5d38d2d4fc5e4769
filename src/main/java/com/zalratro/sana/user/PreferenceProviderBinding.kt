/*
 * Kodein binding function that resolves the untagged Context from the binding's direct Kodein and
 * wraps it in a new PreferenceProvider on each invoke call.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.preferences.PreferenceProvider
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object PreferenceProviderBinding : (NoArgSimpleBindingKodein<*>) -> PreferenceProvider {
        override fun invoke(binding: NoArgSimpleBindingKodein<*>): PreferenceProvider {
            val context = binding.dkodein.Instance(TT(ContextInstanceRef()), null)

            return PreferenceProvider(context)
        }
    }
