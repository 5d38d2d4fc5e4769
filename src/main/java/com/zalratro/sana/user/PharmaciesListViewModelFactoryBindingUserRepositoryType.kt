/*
 * Type token for UserRepository: the TypeReference subclass keeps the generic argument at runtime.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository
import org.kodein.di.TypeReference

public class PharmaciesListViewModelFactoryBindingUserRepositoryType :
    TypeReference<UserRepository>()
