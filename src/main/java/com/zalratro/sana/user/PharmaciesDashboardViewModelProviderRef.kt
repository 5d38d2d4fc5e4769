/*
 * Kodein type reference that names PharmaciesDashboardViewModel as a concrete generic type.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.pharmacyDashboard.PharmaciesDashboardViewModel
import org.kodein.di.TypeReference

internal class PharmaciesDashboardViewModelProviderRef : TypeReference<PharmaciesDashboardViewModel>()
