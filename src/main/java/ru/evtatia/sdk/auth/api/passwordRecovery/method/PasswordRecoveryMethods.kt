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

/** The phone the user gives in a recovery by phone. */
@Serializable
data class PasswordRecoveryEnterPhoneRequest(val phone: String)

/*
 * The names PasswordRecoveryFlow gives each step's answer: every step answers the same two kinds
 * (the next step, or the error), so each name is that kind of PasswordRecoveryStepResponse.
 */
typealias PasswordRecoveryConfirmEmailSuccessResponse = PasswordRecoveryStepResponse.Success
typealias PasswordRecoveryConfirmEmailErrorResponse = PasswordRecoveryStepResponse.Error
typealias PasswordRecoveryConfirmEmailResendSuccessResponse = PasswordRecoveryStepResponse.Success
typealias PasswordRecoveryConfirmEmailResendErrorResponse = PasswordRecoveryStepResponse.Error
typealias PasswordRecoveryConfirmPhoneSuccessResponse = PasswordRecoveryStepResponse.Success
typealias PasswordRecoveryConfirmPhoneErrorResponse = PasswordRecoveryStepResponse.Error
typealias PasswordRecoveryConfirmPhoneResendSuccessResponse = PasswordRecoveryStepResponse.Success
typealias PasswordRecoveryConfirmPhoneResendErrorResponse = PasswordRecoveryStepResponse.Error
typealias PasswordRecoveryEnterPhoneSuccessResponse = PasswordRecoveryStepResponse.Success
typealias PasswordRecoveryEnterPhoneErrorResponse = PasswordRecoveryStepResponse.Error
typealias PasswordRecoverySetPasswordSuccessResponse = PasswordRecoveryStepResponse.Success
typealias PasswordRecoverySetPasswordErrorResponse = PasswordRecoveryStepResponse.Error
