/*
 * Kodein type reference carrying the OkHttp Authenticator type for binding lookups.
 */
package com.zalratro.sana.user

import okhttp3.Authenticator
import org.kodein.di.TypeReference

internal class AuthenticatorSingletonRef : TypeReference<Authenticator>()
