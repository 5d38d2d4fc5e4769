/*
 * Type token for UserRepository, kept at runtime by subclassing Kodein's TypeReference.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository
import org.kodein.di.TypeReference

public class
PharmaciesListViewModelBindingUserRepositoryType :
    TypeReference<UserRepository>()
