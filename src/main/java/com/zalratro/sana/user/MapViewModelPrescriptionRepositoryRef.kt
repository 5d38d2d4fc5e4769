/*
 * Holds PrescriptionRepository as a runtime generic type, giving TT a lookup key.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import org.kodein.di.TypeReference

class MapViewModelPrescriptionRepositoryRef : TypeReference<PrescriptionRepository>() {
}
