/*
 * Type token for Context; subclassing keeps the type argument readable at runtime despite erasure.
 */
package com.zalratro.sana.user

import android.content.Context

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class ApiFileBindingContextRef : TypeReference<Context>()
