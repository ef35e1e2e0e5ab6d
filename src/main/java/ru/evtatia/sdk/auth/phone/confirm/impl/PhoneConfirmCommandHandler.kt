/*
 * Turns phone-confirmation commands (submit a code, resend it, or forgot it) into calls on one of
 * three backends, chosen by the command's process type. Each reply becomes a ConfirmPhoneSuccess,
 * ForgotPhoneSuccess, ConfirmPhoneFail or TechnicalError result. The three overrides only
 * dispatch. Nine private helpers, grouped by email change, phone change and password change, each
 * run the same loop of at most five calls. A reply whose error is ErrorProcessingRequest is
 * retried after the server's retryAfter pause, and any other outcome ends the loop at once. The
 * helpers keep no fields of their own; their only state is each loop's counter.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import app.listener.ServerTimeRepository
import bytes.ProtoRuntimeException
import app.composables.TaggedHolder
import kotlinx.coroutines.delay
import ru.fp.sdk.corext.AuthGateway
import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneForgotSuccessResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneForgotSuccessResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneForgotSuccessResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow
import ru.evtatia.sdk.auth.phone.confirm.CodeValid
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneFail
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.Forgot
import ru.evtatia.sdk.auth.phone.confirm.ForgotPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.Retry
import ru.evtatia.sdk.auth.phone.confirm.TechnicalError

/**
 * Email-change calls go through holder, phone-change calls through authGateway and password-change
 * calls through apiBridge. recoveryGateway and serverTimeRepository are handed only to the parent
 * flow, together with the literal 2. RECOVERY_BY_PHONE commands go to confirmEmail and
 * resendConfirmation rather than to any helper here.
 */
internal class PhoneConfirmCommandHandler(
    private val holder: TaggedHolder,
    private val authGateway: AuthGateway,
    private val apiBridge: ApiBridge,
    recoveryGateway: AuthGateway,
    serverTimeRepository: ServerTimeRepository,
) : PasswordRecoveryFlow(recoveryGateway, serverTimeRepository, 2) {

    /**
     * Routes a Forgot command to the matching forgot helper. RECOVERY_BY_PHONE has no branch here,
     * so it falls to the else and throws IllegalArgumentException like any other unlisted type.
     */
    override suspend fun resendEmailCode(cmd: Forgot): Any {
        return when (cmd.processType) {
            ProcessType.CHANGE_PASSWORD_PHONE -> forgotPasswordChangePhone(cmd.processId)
            ProcessType.CHANGE_PHONE_EMAIL -> forgotEmailChangePhone(cmd.processId)
            ProcessType.CHANGE_PHONE_PHONE -> forgotPhoneChangePhone(cmd.processId)
            else -> throw IllegalArgumentException("no command for process $this")
        }
    }

    /**
     * Routes a CodeValid command, passing cmd.value as the code. For example, a CHANGE_PHONE_EMAIL
     * command with value "1234" becomes confirmEmailChangePhone("1234", processId). Any type
     * outside the four branches throws IllegalArgumentException.
     */
    override suspend fun setPassword(cmd: CodeValid): Any {
        return when (cmd.processType) {
            ProcessType.CHANGE_PASSWORD_PHONE -> confirmPasswordChangePhone(cmd.value, cmd.processId)
            ProcessType.CHANGE_PHONE_EMAIL -> confirmEmailChangePhone(cmd.value, cmd.processId)
            ProcessType.CHANGE_PHONE_PHONE -> confirmPhoneChangePhone(cmd.value, cmd.processId)
            // RECOVERY_BY_PHONE is the only type sent to confirmEmail, which does not use the
            // retry loop below.
            ProcessType.RECOVERY_BY_PHONE -> confirmEmail(cmd.value, cmd.processId)
            else -> throw IllegalArgumentException("no command for process $this")
        }
    }

    /**
     * Routes a Retry command to the resend helpers. Unlike resendEmailCode, this one also accepts
     * RECOVERY_BY_PHONE, sending it to resendConfirmation.
     */
    override suspend fun sendPhoneConfirmation(cmd: Retry): Any {
        return when (cmd.processType) {
            ProcessType.CHANGE_PASSWORD_PHONE -> resendPasswordChangePhone(cmd.processId)
            ProcessType.CHANGE_PHONE_EMAIL -> resendEmailChangePhone(cmd.processId)
            ProcessType.CHANGE_PHONE_PHONE -> resendPhoneChangePhone(cmd.processId)
            ProcessType.RECOVERY_BY_PHONE -> resendConfirmation(cmd.processId)
            else -> throw IllegalArgumentException("no command for process $this")
        }
    }

    //region Email

    private suspend fun confirmEmailChangePhone(
        code: String,
        processId: String
    ): Any {
        // Allows five attempts at most. index runs from 1, and only attempts with index below 5
        // may retry, so the fifth reply is always returned as it is.
        val requestCount = 5
        var index = 1
        do {
            // Each attempt sends a fresh request with the same code and process id.
            val result = holder.confirmPhone(
                processId,
                EmailChangeConfirmPhoneRequest(
                    code = code
                )
            )
            // Only a successful Result carrying the error response type counts here. A failed
            // Result or a success reply gives null and skips the retry branch.
            val errorResponse = result.getOrNull() as? EmailChangeConfirmPhoneErrorResponse
            val processError = errorResponse?.error
            // Retries only while the server reports the request is still processing. Trace:
            // attempts 1 to 4 get ErrorProcessingRequest, so four pauses occur. Attempt 5 gets it
            // again, index < 5 is false, and the else branch returns ConfirmPhoneFail built from
            // that error.
            if (processError is ErrorProcessingRequest && index < requestCount) {
                // retryAfter is converted to Long and given to delay, which reads it as
                // milliseconds. A missing value means no pause, so the next attempt follows at
                // once.
                delay(processError.retryAfter?.toLong() ?: 0)
            } else {
                // A failed Result is checked first, so getOrThrow below never throws. Its
                // exception is cast to Failure and wrapped in TechnicalError; a throwable of any
                // other type ends in ClassCastException. A success of an unexpected type throws
                // ProtoRuntimeException.
                return result.exceptionOrNull()
                    ?.let { TechnicalError(failure = it as Failure) }
                    ?: when (val response = result.getOrThrow()) {
                        is EmailChangeConfirmPhoneSuccessResponse -> ConfirmPhoneSuccess(process = response.process)
                        is EmailChangeConfirmPhoneErrorResponse -> ConfirmPhoneFail(response.error.toFailure())
                        else -> throw ProtoRuntimeException()
                    }
            }
            // The counter advances only after a pause, so the while test sees the next attempt
            // number.
            index++
        } while (index <= requestCount)

        return TechnicalError(TechnicalFailure())
    }

    /**
     * Asks holder.requestCodeAgain under the same five-attempt loop. Here an error reply becomes
     * TechnicalError rather than ConfirmPhoneFail, so both a rejected forgot request and a
     * transport failure reach the caller as TechnicalError.
     */
    private suspend fun forgotEmailChangePhone(processId: String): Any {
        val requestCount = 5
        var index = 1
        do {
            val result = holder.requestCodeAgain(processId)
            // The cast targets the forgot error type only. A reply that is neither this type nor
            // the forgot success type skips the retry and hits the ProtoRuntimeException branch.
            val errorResponse = result.getOrNull() as? EmailChangeConfirmPhoneForgotErrorResponse
            val processError = errorResponse?.error
            if (processError is ErrorProcessingRequest && index < requestCount) {
                delay(processError.retryAfter?.toLong() ?: 0)
            } else {
                // A success yields ForgotPhoneSuccess carrying the reply's process.
                return result.exceptionOrNull()?.let { TechnicalError(failure = it as Failure) }
                    ?: when (val response = result.getOrThrow()) {
                        is EmailChangeConfirmPhoneForgotSuccessResponse -> ForgotPhoneSuccess(
                            process = response.process
                        )
                        is EmailChangeConfirmPhoneForgotErrorResponse -> TechnicalError(
                            response.error.toFailure()
                        )
                        else -> throw ProtoRuntimeException()
                    }
            }
            index++
        } while (index <= requestCount)

        return TechnicalError(TechnicalFailure())
    }

    private suspend fun resendEmailChangePhone(processId: String): Any {
        val requestCount = 5
        var index = 1
        do {
            // The resend path calls holder.verifyCode and retries on ErrorProcessingRequest like
            // the others. It maps success to ConfirmPhoneSuccess, the same type a confirmed code
            // produces, and an error reply to ConfirmPhoneFail.
            val result = holder.verifyCode(processId)
            val errorResponse = result.getOrNull() as? EmailChangeConfirmPhoneResendErrorResponse
            val processError = errorResponse?.error
            if (processError is ErrorProcessingRequest && index < requestCount) {
                delay(processError.retryAfter?.toLong() ?: 0)
            } else {
                return result.exceptionOrNull()?.let { TechnicalError(failure = it as Failure) }
                    ?: when (val response = result.getOrThrow()) {
                        is EmailChangeConfirmPhoneResendSuccessResponse -> ConfirmPhoneSuccess(
                            process = response.process
                        )
                        is EmailChangeConfirmPhoneResendErrorResponse -> ConfirmPhoneFail(
                            response.error.toFailure()
                        )
                        else -> throw ProtoRuntimeException()
                    }
            }
            index++
        } while (index <= requestCount)

        return TechnicalError(TechnicalFailure())
    }

    //endregion

    //region Phone

    private suspend fun confirmPhoneChangePhone(
        code: String,
        processId: String
    ): Any {
        val requestCount = 5
        var index = 1
        do {
            // Runs the same five-attempt loop as the email variant, but the request goes to
            // authGateway.confirmPhoneChange and matching uses the PhoneChange response types.
            val result = authGateway.confirmPhoneChange(
                processId,
                PhoneChangeConfirmPhoneRequest(
                    code = code
                )
            )
            // Must name the PhoneChange error type; an error reply typed for another flow would
            // not be retried.
            val errorResponse = result.getOrNull() as? PhoneChangeConfirmPhoneErrorResponse
            val processError = errorResponse?.error
            if (processError is ErrorProcessingRequest && index < requestCount) {
                delay(processError.retryAfter?.toLong() ?: 0)
            } else {
                return result.exceptionOrNull()
                    ?.let { TechnicalError(failure = it as Failure) }
                    ?: when (val response = result.getOrThrow()) {
                        is PhoneChangeConfirmPhoneSuccessResponse -> ConfirmPhoneSuccess(process = response.process)
                        is PhoneChangeConfirmPhoneErrorResponse -> ConfirmPhoneFail(response.error.toFailure())
                        else -> throw ProtoRuntimeException()
                    }
            }
            index++
        } while (index <= requestCount)

        return TechnicalError(TechnicalFailure())
    }

    private suspend fun forgotPhoneChangePhone(processId: String): Any {
        val requestCount = 5
        var index = 1
        do {
            // authGateway.resendCode backs the forgot command for phone change. An error reply
            // maps to TechnicalError, as in the email variant.
            val result = authGateway.resendCode(processId)
            val errorResponse = result.getOrNull() as? PhoneChangeConfirmPhoneForgotErrorResponse
            val processError = errorResponse?.error
            if (processError is ErrorProcessingRequest && index < requestCount) {
                delay(processError.retryAfter?.toLong() ?: 0)
            } else {
                return result.exceptionOrNull()?.let { TechnicalError(failure = it as Failure) }
                    ?: when (val response = result.getOrThrow()) {
                        is PhoneChangeConfirmPhoneForgotSuccessResponse -> ForgotPhoneSuccess(
                            process = response.process
                        )
                        is PhoneChangeConfirmPhoneForgotErrorResponse -> TechnicalError(
                            response.error.toFailure()
                        )
                        else -> throw ProtoRuntimeException()
                    }
            }
            index++
        } while (index <= requestCount)

        return TechnicalError(TechnicalFailure())
    }

    private suspend fun resendPhoneChangePhone(processId: String): Any {
        val requestCount = 5
        var index = 1
        do {
            // authGateway.resendPhoneCode backs the resend command. Success maps to
            // ConfirmPhoneSuccess and an error reply to ConfirmPhoneFail.
            val result = authGateway.resendPhoneCode(processId)
            val errorResponse = result.getOrNull() as? PhoneChangeConfirmPhoneResendErrorResponse
            val processError = errorResponse?.error
            if (processError is ErrorProcessingRequest && index < requestCount) {
                delay(processError.retryAfter?.toLong() ?: 0)
            } else {
                return result.exceptionOrNull()?.let { TechnicalError(failure = it as Failure) }
                    ?: when (val response = result.getOrThrow()) {
                        is PhoneChangeConfirmPhoneResendSuccessResponse -> ConfirmPhoneSuccess(
                            process = response.process
                        )
                        is PhoneChangeConfirmPhoneResendErrorResponse -> ConfirmPhoneFail(
                            response.error.toFailure()
                        )
                        else -> throw ProtoRuntimeException()
                    }
            }
            // After attempt 4 this makes index 5, which still passes the while test. Every path at
            // index 5 then returns inside the else branch.
            index++
        } while (index <= requestCount)

        return TechnicalError(TechnicalFailure())
    }

    //endregion

    //region Password

    private suspend fun confirmPasswordChangePhone(
        code: String,
        processId: String
    ): Any {
        val requestCount = 5
        var index = 1
        do {
            // apiBridge.confirmPhoneForPasswordChange carries the code. The five-attempt limit and
            // retryAfter pause match the other confirm helpers.
            val result = apiBridge.confirmPhoneForPasswordChange(
                processId,
                PasswordChangeConfirmPhoneRequest(
                    code = code
                )
            )
            val errorResponse = result.getOrNull() as? PasswordChangeConfirmPhoneErrorResponse
            val processError = errorResponse?.error
            if (processError is ErrorProcessingRequest && index < requestCount) {
                // A retryAfter of 300 pauses this coroutine for 300 ms. delay suspends instead of
                // blocking, and cancelling the caller's coroutine during the pause also cancels
                // the remaining attempts.
                delay(processError.retryAfter?.toLong() ?: 0)
            } else {
                return result.exceptionOrNull()
                    ?.let { TechnicalError(failure = it as Failure) }
                    ?: when (val response = result.getOrThrow()) {
                        is PasswordChangeConfirmPhoneSuccessResponse -> ConfirmPhoneSuccess(process = response.process)
                        is PasswordChangeConfirmPhoneErrorResponse -> ConfirmPhoneFail(response.error.toFailure())
                        else -> throw ProtoRuntimeException()
                    }
            }
            index++
        } while (index <= requestCount)

        return TechnicalError(TechnicalFailure())
    }

    private suspend fun forgotPasswordChangePhone(processId: String): Any {
        val requestCount = 5
        var index = 1
        do {
            // apiBridge.resendCode serves the password-change forgot command. Its results map the
            // same way as in forgotEmailChangePhone.
            val result = apiBridge.resendCode(processId)
            val errorResponse = result.getOrNull() as? PasswordChangeConfirmPhoneForgotErrorResponse
            val processError = errorResponse?.error
            if (processError is ErrorProcessingRequest && index < requestCount) {
                delay(processError.retryAfter?.toLong() ?: 0)
            } else {
                return result.exceptionOrNull()?.let { TechnicalError(failure = it as Failure) }
                    ?: when (val response = result.getOrThrow()) {
                        is PasswordChangeConfirmPhoneForgotSuccessResponse -> ForgotPhoneSuccess(
                            process = response.process
                        )
                        is PasswordChangeConfirmPhoneForgotErrorResponse -> TechnicalError(
                            response.error.toFailure()
                        )
                        else -> throw ProtoRuntimeException()
                    }
            }
            index++
        } while (index <= requestCount)

        return TechnicalError(TechnicalFailure())
    }

    private suspend fun resendPasswordChangePhone(processId: String): Any {
        val requestCount = 5
        var index = 1
        do {
            // apiBridge.verifyCode serves the password-change resend. A processing error is
            // retried four times at most before the fifth reply is mapped as it stands.
            val result = apiBridge.verifyCode(processId)
            val errorResponse = result.getOrNull() as? PasswordChangeConfirmPhoneResendErrorResponse
            val processError = errorResponse?.error
            if (processError is ErrorProcessingRequest && index < requestCount) {
                delay(processError.retryAfter?.toLong() ?: 0)
            } else {
                return result.exceptionOrNull()
                    ?.let { TechnicalError(failure = it as Failure) }
                    ?: when (val response = result.getOrThrow()) {
                        is PasswordChangeConfirmPhoneResendSuccessResponse -> ConfirmPhoneSuccess(
                            process = response.process
                        )
                        is PasswordChangeConfirmPhoneResendErrorResponse -> ConfirmPhoneFail(
                            response.error.toFailure()
                        )
                        else -> throw ProtoRuntimeException()
                    }
            }
            index++
        } while (index <= requestCount)

        return TechnicalError(TechnicalFailure())
    }

    //endregion

}
