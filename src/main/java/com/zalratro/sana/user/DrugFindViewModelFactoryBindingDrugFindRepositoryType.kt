/*
 * Type token for DrugFindRepository: the superclass type argument carries the generic type at
 * runtime.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.DrugFindRepository
import org.kodein.di.TypeReference

public class
DrugFindViewModelFactoryBindingDrugFindRepositoryType :
    TypeReference<DrugFindRepository>()
