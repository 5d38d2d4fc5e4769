/*
 * Type token for ApiClient, subclassed so TT can read the type argument.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.network.ApiClient

import org.kodein.di.TypeReference

@Suppress("RemoveExplicitTypeArguments") internal class PrescriptionRepositoryBindingApiClientRef : TypeReference<ApiClient>()
