package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository
import org.kodein.di.TypeReference

/**
 * Second type reference for UserRepository, separate from UserRepositoryInstanceRef.
 */
internal class UserRepositorySingletonRef : TypeReference<UserRepository>()
