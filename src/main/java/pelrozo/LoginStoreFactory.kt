package pelrozo

import app.concurrency.AppDispatchers
import javax.inject.Provider

/**
 * Gap: the holder app/auth/ActionRunner.kt kind 4 builds its executor from (declared in no file). Kind 4
 * hands its seven providers, in this order, with the callback and the message handler, to
 * app.events.LoginViewModel's ten-argument constructor (mode 0), so each is a [Provider] of what that
 * constructor takes at its place.
 */
class LoginStoreFactory(
    val dispatchers: AppDispatchers,
    val authRepository: Provider<*>,
    val userRepository: Provider<*>,
    val settingsRepository: Provider<*>,
    val tokenStorage: Provider<*>,
    val analytics: Provider<*>,
    val errorMapper: Provider<*>,
    val resources: Provider<*>,
)
