/*
 * Kodein type reference that names NotificationCenterViewModelFactory so its generic type survives
 * erasure.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.notificationCenter.NotificationCenterViewModelFactory
import org.kodein.di.TypeReference

internal class NotificationCenterViewModelFactorySingletonRef : TypeReference<NotificationCenterViewModelFactory>()
