package com.zalratro.sana.user

import com.zalratro.sana.user.ui.prescription.PrescriptionViewModelFactory
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names PrescriptionViewModelFactory as a concrete generic type.
 */
internal class PrescriptionViewModelFactorySingletonRef : TypeReference<PrescriptionViewModelFactory>()
