package com.zalratro.sana.user

import com.zalratro.sana.user.ui.scanner.ScannerViewModelFactory
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names ScannerViewModelFactory for dependency lookups.
 */
internal class ScannerViewModelFactorySingletonRef : TypeReference<ScannerViewModelFactory>()
