/*
 * Captures the generic factory type as a Kodein type token for lookups.
 */
package com.zalratro.sana.user.ui.prescription

import org.kodein.di.TypeReference

class PrescriptionViewModelFactoryReference :
    TypeReference<PrescriptionViewModelFactory>()
