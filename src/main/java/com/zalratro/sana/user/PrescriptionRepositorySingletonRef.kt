package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.PrescriptionRepository
import org.kodein.di.TypeReference

/**
 * Kodein type reference that names PrescriptionRepository for dependency lookups.
 */
internal class PrescriptionRepositorySingletonRef : TypeReference<PrescriptionRepository>()
