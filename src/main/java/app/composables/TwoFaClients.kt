package app.composables

import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository

/**
 * The two-factor host's maker of clients (a gap: declared nowhere; EntryPointContent asks it once
 * for each of the four step components): each call a session repository on the host's [config].
 */
class TwoFaClients(private val config: Lazy<Config>) {
    fun client(): TwoFaSessionRepository = TwoFaSessionRepository.create(config.value)
}
