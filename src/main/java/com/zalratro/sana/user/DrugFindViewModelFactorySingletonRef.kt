/*
 * Kodein type reference that names DrugFindViewModelFactory for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.findDrug.DrugFindViewModelFactory
import org.kodein.di.TypeReference

internal class DrugFindViewModelFactorySingletonRef : TypeReference<DrugFindViewModelFactory>()
