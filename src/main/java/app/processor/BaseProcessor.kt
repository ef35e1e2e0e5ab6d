package app.processor

import app.listener.ServerTimeRepository
import ru.evtatia.sdk.auth.email.enter.ScreenAction
import ru.evtatia.sdk.auth.email.enter.SendEmail

/**
 * A gap, declared in no file of the first commit: the base of the e-mail step's processor
 * (email/enter/impl/EmailEnterProcessor.kt), written from it: it takes the server time repository and
 * declares the two members the processor overrides.
 */
internal abstract class BaseProcessor(serverTimeRepository: ServerTimeRepository) {
    abstract suspend fun requestCode(source: String): ScreenAction

    abstract suspend fun processCommand(command: SendEmail, source: String): ScreenAction
}
