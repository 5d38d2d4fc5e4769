/*
 * Kodein type reference carrying the OkHttp Cache type for binding lookups.
 */
package com.zalratro.sana.user

import okhttp3.Cache
import org.kodein.di.TypeReference

internal class CacheSingletonRef : TypeReference<Cache>()
