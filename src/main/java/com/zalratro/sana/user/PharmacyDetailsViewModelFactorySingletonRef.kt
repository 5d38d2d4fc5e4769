/*
 * Kodein type reference that names PharmacyDetailsViewModelFactory so its generic type survives
 * erasure.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.pharmacyDetails.PharmacyDetailsViewModelFactory
import org.kodein.di.TypeReference

internal class PharmacyDetailsViewModelFactorySingletonRef : TypeReference<PharmacyDetailsViewModelFactory>()
