package com.zalratro.sana.user

import com.zalratro.sana.user.ui.prescription.PrescriptionViewModel
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names PrescriptionViewModel for dependency lookups.
 */
internal class PrescriptionViewModelProviderRef : TypeReference<PrescriptionViewModel>()
