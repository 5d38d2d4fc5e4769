/*
 * Type token for PrescriptionRepository: subclassing TypeReference keeps the generic argument at
 * runtime.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import org.kodein.di.TypeReference

public class PrescriptionViewModelBindingPrescriptionRepositoryType :
    TypeReference<PrescriptionRepository>()
