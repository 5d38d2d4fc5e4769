/*
 * Type token for File, kept at runtime by subclassing Kodein's TypeReference.
 */
package com.zalratro.sana.user

import org.kodein.di.TypeReference
import java.io.File

public class CacheBindingFileType : TypeReference<File>()
