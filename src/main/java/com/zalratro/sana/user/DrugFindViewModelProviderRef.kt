/*
 * Kodein type reference that names DrugFindViewModel for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.findDrug.DrugFindViewModel
import org.kodein.di.TypeReference

internal class DrugFindViewModelProviderRef : TypeReference<DrugFindViewModel>()
