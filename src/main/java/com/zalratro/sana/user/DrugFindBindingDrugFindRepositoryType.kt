/*
 * Type token for DrugFindRepository, kept at runtime by subclassing Kodein's TypeReference.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.DrugFindRepository
import org.kodein.di.TypeReference

public class DrugFindBindingDrugFindRepositoryType :
    TypeReference<DrugFindRepository>()
