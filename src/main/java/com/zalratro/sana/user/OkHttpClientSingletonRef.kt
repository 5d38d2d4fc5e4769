/*
 * Kodein type reference carrying the OkHttpClient type for binding lookups.
 */
package com.zalratro.sana.user

import okhttp3.OkHttpClient
import org.kodein.di.TypeReference

internal class OkHttpClientSingletonRef : TypeReference<OkHttpClient>()
