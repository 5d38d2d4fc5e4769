/*
 * Kodein type reference that names PharmaciesListViewModel as a concrete generic type.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.pharmaciesList.PharmaciesListViewModel
import org.kodein.di.TypeReference

internal class PharmaciesListViewModelProviderRef : TypeReference<PharmaciesListViewModel>()
