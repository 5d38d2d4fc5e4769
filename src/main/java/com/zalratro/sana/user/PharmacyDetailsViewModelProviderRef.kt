/*
 * Kodein type reference that names PharmacyDetailsViewModel as a concrete generic type.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.pharmacyDetails.PharmacyDetailsViewModel
import org.kodein.di.TypeReference

internal class PharmacyDetailsViewModelProviderRef : TypeReference<PharmacyDetailsViewModel>()
