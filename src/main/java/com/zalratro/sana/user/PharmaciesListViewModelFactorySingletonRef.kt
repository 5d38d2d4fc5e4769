/*
 * Kodein type reference that names PharmaciesListViewModelFactory so its generic type survives
 * erasure.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.pharmaciesList.PharmaciesListViewModelFactory
import org.kodein.di.TypeReference

internal class PharmaciesListViewModelFactorySingletonRef : TypeReference<PharmaciesListViewModelFactory>()
