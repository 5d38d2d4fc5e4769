/*
 * Kodein type reference that names CreditAddViewModel for dependency lookups.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.creditDialog.CreditAddViewModel
import org.kodein.di.TypeReference

internal class CreditAddViewModelProviderRef : TypeReference<CreditAddViewModel>()
