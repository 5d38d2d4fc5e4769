/*
 * Type token for PrescriptionRepository: subclassing TypeReference preserves the generic type
 * argument for runtime reflection.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import org.kodein.di.TypeReference

public class
PharmacyDetailsViewModelFactoryBindingPrescriptionRepositoryType :
    TypeReference<PrescriptionRepository>()
