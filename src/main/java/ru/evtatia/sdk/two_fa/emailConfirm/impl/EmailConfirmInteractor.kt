package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.exception.ProcessFailure
import ru.evtatia.sdk.two_fa.exception.WrongCodeException

/**
 * Turns the two-factor repository's answers into the e-mail screen's actions, like
 * PhoneCallInteractor does for calls. The repository calls come in as functions because the
 * session repository is shared by the SMS, e-mail and call steps and lives with the SDK's wiring.
 */
internal class EmailConfirmInteractor(
    private val loadSession: suspend (processId: String) -> Result<SessionEmail>,
    private val confirm: suspend (processId: String, code: String) -> Result<Unit>,
) {

    suspend fun startSession(processId: String): EmailConfirm.Action =
        loadSession(processId).fold(
            onSuccess = { EmailConfirm.Action.SessionStartSuccess(it) },
            onFailure = { EmailConfirm.Action.SessionStartFail(it.asProcessFailure()) },
        )

    /** Same as startSession: the screen reloads by asking for the session again. */
    suspend fun loadContent(processId: String): EmailConfirm.Action = startSession(processId)

    /**
     * The code counts as complete once it reaches the session's code length; with codeLength 6,
     * "12345" keeps confirm disabled and "123456" enables it.
     */
    fun changeCode(state: EmailConfirm.State, action: EmailConfirm.Action.CodeChanged): EmailConfirm.Action {
        val session = when (state) {
            is EmailConfirm.State.Content -> state.session
            is EmailConfirm.State.Error -> state.session
            is EmailConfirm.State.Confirm -> state.session
            else -> null
        }
        val complete = session != null && action.confirmCode.length >= session.codeLength
        return EmailConfirm.Action.UpdateCode(action.confirmCode, complete)
    }

    /**
     * A wrong code comes back with the server's count of attempts left, which replaces the
     * session's. Any other failure lets the same code be sent again.
     */
    suspend fun confirmCode(processId: String, code: String): EmailConfirm.Action =
        confirm(processId, code).fold(
            onSuccess = { EmailConfirm.Action.ConfirmSuccess },
            onFailure = {
                when (val failure = it.asProcessFailure()) {
                    is WrongCodeException -> EmailConfirm.Action.ConfirmFail(failure, failure.attemptsLeft)
                    else -> EmailConfirm.Action.TechnicalFailure(failure)
                }
            },
        )

    private fun Throwable.asProcessFailure(): ProcessFailure = this as? ProcessFailure ?: ProcessFailure(message, this)
}
