/*
 * Kodein type reference carrying OkHttp's HttpLoggingInterceptor type for binding lookups.
 */
package com.zalratro.sana.user

import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.TypeReference

internal class HttpLoggingInterceptorSingletonRef : TypeReference<HttpLoggingInterceptor>()
