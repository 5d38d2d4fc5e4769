/*
 * Keeps UserRepository readable at runtime so TT can build a lookup token.
 */
package com.zalratro.sana.user

import com.zalratro.sana.user.data.repositories.UserRepository
import org.kodein.di.TypeReference

class CreditAddViewModelFactoryUserRepositoryRef : TypeReference<UserRepository>() {
}
