/*
 * Kodein type reference for ApiClient, keeping its generic type readable at runtime.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.network.ApiClient
import org.kodein.di.TypeReference

internal class ApiClientInstanceRef : TypeReference<ApiClient>()
