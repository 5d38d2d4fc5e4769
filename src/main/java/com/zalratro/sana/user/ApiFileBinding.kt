/*
 * Builds the File the container hands out by resolving the untagged Context binding and passing it
 * to ApiConfigure.file.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.network.ApiConfigure

import java.io.File

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

@Suppress("RemoveExplicitTypeArguments") internal object ApiFileBinding : ((NoArgSimpleBindingKodein<*>) -> File) {
    /**
     * A null tag makes the lookup match only a Context bound without a tag.
     */
    override operator fun invoke(ctx: NoArgSimpleBindingKodein<*>): File = ApiConfigure.file(ctx.dkodein.Instance(TT(ApiFileBindingContextRef()), null))
}
