package ru.evtatia.sdk.auth.api.passwordRecovery.method

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.login.method.StepResponseSerializer
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

/*
 * Bodies of PasswordRecoveryApi. Every step answers the next recovery step or {"error": {...}}.
 */

/** Starts a recovery for the account the login process [loginProcessId] found. */
@Serializable
data class PasswordRecoveryIdentifierRequest(val loginProcessId: String)

@Serializable
data class PasswordRecoveryConfirmEmailRequest(val code: String)

@Serializable
data class PasswordRecoveryConfirmPhoneRequest(val code: String)

@Serializable
data class PasswordRecoverySetPasswordRequest(val password: String)

@Serializable(with = PasswordRecoveryStepResponse.Companion::class)
sealed class PasswordRecoveryStepResponse {
    data class Success(val process: PasswordRecoveryProcess) : PasswordRecoveryStepResponse()
    data class Error(val error: ProcessError) : PasswordRecoveryStepResponse()
    companion object : StepResponseSerializer<PasswordRecoveryStepResponse, PasswordRecoveryProcess>(
        "PasswordRecoveryStepResponse", PasswordRecoveryProcess.serializer(), ::Success, ::Error,
        { (it as? Success)?.process }, { (it as? Error)?.error })
}
