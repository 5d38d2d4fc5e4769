/*
 * Captures DrugFindRepository as a runtime generic type so TT can resolve it.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.DrugFindRepository
import org.kodein.di.TypeReference

class DrugFindViewModelDrugFindRepositoryRef : TypeReference<DrugFindRepository>() {
}
