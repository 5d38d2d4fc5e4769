/*
 * Kodein type reference that names PharmaciesDashboardViewModelFactory so its generic type
 * survives erasure.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.pharmacyDashboard.PharmaciesDashboardViewModelFactory
import org.kodein.di.TypeReference

internal class PharmaciesDashboardViewModelFactorySingletonRef : TypeReference<PharmaciesDashboardViewModelFactory>()
