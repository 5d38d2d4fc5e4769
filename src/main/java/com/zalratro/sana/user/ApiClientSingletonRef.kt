/*
 * Second type reference for ApiClient, kept separate from ApiClientInstanceRef.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.network.ApiClient
import org.kodein.di.TypeReference

internal class ApiClientSingletonRef : TypeReference<ApiClient>()
