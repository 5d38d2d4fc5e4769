/*
 * Kodein type reference for DrugFindRepository, the type DrugFindRepositoryBinding returns.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.DrugFindRepository
import org.kodein.di.TypeReference

internal class DrugFindRepositorySingletonRef : TypeReference<DrugFindRepository>()
