/*
 * Turns one ConfirmAction into its next step when invoked as a suspend lambda: code edits become
 * CodeValid or CodeInvalid, an expiry check becomes Submit or NoStep, and the remaining actions go
 * to the host's flow or action handler.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import app.flow3.DependencyHolder
import ru.evtatia.sdk.auth.email.confirm.CheckExpiration
import ru.evtatia.sdk.auth.email.confirm.CodeChanged
import ru.evtatia.sdk.auth.email.confirm.CodeInvalid
import ru.evtatia.sdk.auth.email.confirm.CodeValid
import ru.evtatia.sdk.auth.email.confirm.ConfirmAction
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailTechnicalError
import ru.evtatia.sdk.auth.email.confirm.Forgot
import ru.evtatia.sdk.auth.email.confirm.NoStep
import ru.evtatia.sdk.auth.email.confirm.Retry
import ru.evtatia.sdk.auth.email.confirm.ShowFailure
import ru.evtatia.sdk.auth.email.confirm.Submit

/**
 * Action handler
 */
internal class ConfirmLambda(
    private val host: DependencyHolder,
    private val state: ConfirmAction
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = when (state) {
        is CodeChanged -> if (state.code.length >= state.secretLength) {
            CodeValid(
                state.code,
                state.secretLength
            )
        } else {
            CodeInvalid(
                state.code,
                state.secretLength
            )
        }

        is CheckExpiration -> {
            val now = host.flow.serverTimeRepository.currentTime()
            // Server time decides, not device time; an expireAt equal to now is not after it, so
            // it yields NoStep.
            if (state.expireAt.isAfter(now)) Submit(
                state.processType,
                state.processId
            )
            else NoStep
        }

        is Retry -> host.flow.confirmPhoneCode(state)

        is ConfirmEmailTechnicalError -> host.actionHandler.invoke(ShowFailure(state.failure))

        is Forgot -> host.flow.confirmEmailCode(state)

        // Each instance is only created for one of the actions above
        else -> throw ClassCastException(state.javaClass.name)
    }
}
