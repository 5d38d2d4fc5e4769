package com.zalratro.sana.user

import com.zalratro.sana.user.ui.scanner.ScannerViewModel
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names ScannerViewModel for dependency lookups.
 */
internal class ScannerViewModelProviderRef : TypeReference<ScannerViewModel>()
