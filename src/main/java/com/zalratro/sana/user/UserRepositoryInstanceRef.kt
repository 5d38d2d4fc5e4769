package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository
import org.kodein.di.TypeReference

/**
 * Kodein type reference for UserRepository, resolved inside DrugFindRepositoryBinding.
 */
internal class UserRepositoryInstanceRef : TypeReference<UserRepository>()
