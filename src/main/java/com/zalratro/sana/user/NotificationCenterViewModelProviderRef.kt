/*
 * Kodein type reference that names NotificationCenterViewModel as a concrete generic type.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.ui.notificationCenter.NotificationCenterViewModel
import org.kodein.di.TypeReference

internal class NotificationCenterViewModelProviderRef : TypeReference<NotificationCenterViewModel>()
