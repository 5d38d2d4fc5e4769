/*
 * Kodein type reference carrying java.io.File as a concrete type token.
 */
package com.zalratro.sana.user

import java.io.File
import org.kodein.di.TypeReference

internal class FileSingletonRef : TypeReference<File>()
