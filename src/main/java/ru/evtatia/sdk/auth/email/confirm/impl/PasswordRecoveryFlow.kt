/*
 * Runs the server calls of the password-recovery steps through one abstract base whose `variant`,
 * fixed at construction, selects the step. `submitWithRetry` picks one of four gateway calls by
 * `variant`, repeats it while the server reports `ErrorProcessingRequest`, and maps the final
 * `Result` into that step's action object. `resendConfirmation` picks the email or phone resend
 * call without retrying. The remaining open commands throw unless a subclass overrides them. A
 * companion function checks a password against letter-case rules and `PasswordCharacterValidator`.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import app.listener.ServerTimeRepository
import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient as AuthGateway
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailResendSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySetPasswordErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySetPasswordRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySetPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessFailure
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailFail
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailSuccess
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailTechnicalError
import ru.evtatia.sdk.auth.email.confirm.Forgot
import ru.evtatia.sdk.auth.email.confirm.Retry
import ru.evtatia.sdk.auth.email.confirm.Submit
import ru.evtatia.sdk.auth.password.create.PasswordCreateFailure
import ru.evtatia.sdk.auth.password.create.SetPasswordFail
import ru.evtatia.sdk.auth.password.create.SetPasswordSuccess
import ru.evtatia.sdk.auth.password.create.impl.PasswordCharacterValidator
import ru.evtatia.sdk.auth.phone.confirm.CodeValid
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneFail
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.TechnicalError as ConfirmPhoneTechnicalError
import ru.evtatia.sdk.auth.phone.enter.PhoneSetSuccess
import ru.evtatia.sdk.auth.phone.enter.SetPhone
import ru.evtatia.sdk.auth.phone.enter.ShowFailure

/**
 * Holds the gateway and the step selector shared by every call. Variant 0 is email confirmation, 1
 * is setting the password, 2 is phone confirmation and any other value is entering the phone.
 * Results are returned as `Any`, so callers must know which action types their variant produces.
 */
internal abstract class PasswordRecoveryFlow(
    val api: AuthGateway,
    val serverTimeRepository: ServerTimeRepository,
    val variant: Int
) {

    // Sends the request of the current variant, retrying up to five attempts while the
    // server answers with ErrorProcessingRequest. Arguments per variant:
    // 0 - (code, processId), 1 - (processId, password), 2 - (code, processId), else - (processId, phone)
    suspend fun submitWithRetry(first: String, second: String): Any {
        // Each branch has its own loop and mapping because every gateway call has distinct
        // request, success and error types.
        return when (variant) {
            0 -> {
                // `attempt` starts at 1 and the check below forces a return once it reaches 5, so
                // at most five requests are sent.
                var attempt = 1
                while (attempt < 6) {
                    // The process id is the path argument and the code travels in the request
                    // body, which is why `second` comes before `first` here.
                    val result = api.passwordRecoveryConfirmEmail(second, PasswordRecoveryConfirmEmailRequest(first))
                    // `getOrNull` is null when the call failed, so `error` is non-null only for an
                    // error response, and only an `ErrorProcessingRequest` error leads to a retry.
                    val error = (result.getOrNull() as? PasswordRecoveryConfirmEmailErrorResponse)?.error
                    // Any other outcome returns at once. On the fifth attempt even a
                    // still-processing error is returned. For example, four
                    // `ErrorProcessingRequest` answers cause four waits, and the fifth answer
                    // becomes `ConfirmEmailFail` with that error. In `onFailure` the thrown value
                    // is cast to `Failure`, so the gateway is expected to fail only with `Failure`
                    // instances.
                    if (error !is ErrorProcessingRequest || attempt >= 5) {
                        return result.fold(
                            onSuccess = { response ->
                                when (response) {
                                    is PasswordRecoveryConfirmEmailSuccessResponse -> {
                                        val process = response.process
                                        // A success response may still carry a failed process, and
                                        // that case is reported as a failure rather than a
                                        // success.
                                        if (process is PasswordRecoveryProcessFailure) {
                                            ConfirmEmailFail(process.error)
                                        } else {
                                            ConfirmEmailSuccess(process)
                                        }
                                    }
                                    is PasswordRecoveryConfirmEmailErrorResponse -> ConfirmEmailFail(response.error)
                                }
                            },
                            onFailure = { ConfirmEmailTechnicalError(it as Failure) }
                        )
                    }
                    // Reaching this line means the check above did not return, so `error` is
                    // smart-cast to `ErrorProcessingRequest`. `delay` takes milliseconds, so a
                    // `retryAfter` of 1500 waits 1.5 seconds, and a null `retryAfter` retries
                    // immediately.
                    delay((error.retryAfter ?: 0).toLong())
                    attempt++
                }
                ConfirmEmailTechnicalError(TechnicalFailure())
            }
            1 -> {
                var attempt = 1
                while (attempt < 6) {
                    // The argument roles are reversed compared with variant 0: `first` is the
                    // process id and `second` is the new password sent in the body.
                    val result = api.passwordRecoverySetPassword(first, PasswordRecoverySetPasswordRequest(second))
                    val error = (result.getOrNull() as? PasswordRecoverySetPasswordErrorResponse)?.error
                    // Unlike the email branch, the success process is passed on without checking
                    // for `PasswordRecoveryProcessFailure`.
                    if (error !is ErrorProcessingRequest || attempt >= 5) {
                        return result.fold(
                            onSuccess = { response ->
                                when (response) {
                                    is PasswordRecoverySetPasswordSuccessResponse -> SetPasswordSuccess(response.process)
                                    is PasswordRecoverySetPasswordErrorResponse -> SetPasswordFail(response.error)
                                }
                            },
                            onFailure = { PasswordCreateFailure(it as Failure) }
                        )
                    }
                    delay((error.retryAfter ?: 0).toLong())
                    attempt++
                }
                PasswordCreateFailure(TechnicalFailure())
            }
            2 -> {
                var attempt = 1
                while (attempt < 6) {
                    // The argument order is the same as in variant 0: the code goes in the body
                    // and the process id is the path argument.
                    val result = api.passwordRecoveryConfirmPhone(second, PasswordRecoveryConfirmPhoneRequest(first))
                    val error = (result.getOrNull() as? PasswordRecoveryConfirmPhoneErrorResponse)?.error
                    // The phone error is converted with `toFailure` before it is wrapped, whereas
                    // the email branch passes its error unchanged.
                    if (error !is ErrorProcessingRequest || attempt >= 5) {
                        return result.fold(
                            onSuccess = { response ->
                                when (response) {
                                    is PasswordRecoveryConfirmPhoneSuccessResponse -> ConfirmPhoneSuccess(response.process)
                                    is PasswordRecoveryConfirmPhoneErrorResponse -> ConfirmPhoneFail(response.error.toFailure())
                                }
                            },
                            onFailure = { ConfirmPhoneTechnicalError(it as Failure) }
                        )
                    }
                    delay((error.retryAfter ?: 0).toLong())
                    attempt++
                }
                ConfirmPhoneTechnicalError(TechnicalFailure())
            }
            else -> {
                // This branch builds the request once before the loop and reuses it on every
                // attempt, since its body does not change between tries.
                val request = PasswordRecoveryEnterPhoneRequest(second)
                var attempt = 1
                while (attempt < 6) {
                    // `first` is the process id and the phone value from `second` is in the reused
                    // request.
                    val result = api.passwordRecoveryEnterPhone(first, request)
                    val error = (result.getOrNull() as? PasswordRecoveryEnterPhoneErrorResponse)?.error
                    if (error !is ErrorProcessingRequest || attempt >= 5) {
                        return result.fold(
                            onSuccess = { response ->
                                when (response) {
                                    is PasswordRecoveryEnterPhoneSuccessResponse -> {
                                        val process = response.process
                                        // As in variant 0, a failed process inside a success
                                        // response becomes `ShowFailure` and not
                                        // `PhoneSetSuccess`.
                                        if (process is PasswordRecoveryProcessFailure) {
                                            ShowFailure(process.error.toFailure())
                                        } else {
                                            PhoneSetSuccess(process)
                                        }
                                    }
                                    is PasswordRecoveryEnterPhoneErrorResponse -> ShowFailure(response.error.toFailure())
                                }
                            },
                            onFailure = { ShowFailure(it as Failure) }
                        )
                    }
                    delay((error.retryAfter ?: 0).toLong())
                    attempt++
                }
                ShowFailure(TechnicalFailure())
            }
        }
    }

    /**
     * Sends a single request with no retry loop. Variant 0 resends the email code, and every other
     * variant, including 1, resends the phone code. Resend success is mapped to the same
     * `ConfirmEmailSuccess` or `ConfirmPhoneSuccess` used by confirmation, so callers can treat
     * both the same way.
     */
    open suspend fun resendConfirmation(processId: String): Any =
        when (variant) {
            0 -> api.passwordRecoveryConfirmEmailResend(processId).fold(
                onSuccess = { response ->
                    when (response) {
                        is PasswordRecoveryConfirmEmailResendSuccessResponse -> ConfirmEmailSuccess(response.process)
                        is PasswordRecoveryConfirmEmailResendErrorResponse -> ConfirmEmailFail(response.error)
                    }
                },
                onFailure = { ConfirmEmailTechnicalError(it as Failure) }
            )
            else -> api.passwordRecoveryConfirmPhoneResend(processId).fold(
                onSuccess = { response ->
                    when (response) {
                        is PasswordRecoveryConfirmPhoneResendSuccessResponse -> ConfirmPhoneSuccess(response.process)
                        is PasswordRecoveryConfirmPhoneResendErrorResponse -> ConfirmPhoneFail(response.error.toFailure())
                    }
                },
                onFailure = { ConfirmPhoneTechnicalError(it as Failure) }
            )
        }

    // The steps' interactors shared this one base after shrinking; each subclass answers only
    // the commands of its own step, so another step's command is not its to run.
    open suspend fun startProcess(processId: String): Any = throw UnsupportedOperationException()

    /**
     * Like the other step commands below, this throws `UnsupportedOperationException` in the base,
     * so it may only be called on a subclass that overrides it.
     */
    open suspend fun requestEmailConfirmation(processId: String, action: Submit): Any = throw UnsupportedOperationException()

    open suspend fun confirmEmailCode(action: Forgot): Any = throw UnsupportedOperationException()

    open suspend fun confirmPhoneCode(action: Retry): Any = throw UnsupportedOperationException()

    /**
     * This is the only command with a typed return value, a `PasswordCreateAction`, while the
     * others return `Any`.
     */
    open suspend fun enterPhone(
        action: ru.evtatia.sdk.auth.password.create.Submit,
        password: String
    ): ru.evtatia.sdk.auth.password.create.PasswordCreateAction = throw UnsupportedOperationException()

    open suspend fun setPassword(codeValid: CodeValid): Any = throw UnsupportedOperationException()

    /**
     * The parameter is the phone-confirm `Forgot`, which is distinct from the email-confirm
     * `Forgot` taken by `confirmEmailCode`.
     */
    open suspend fun resendEmailCode(action: ru.evtatia.sdk.auth.phone.confirm.Forgot): Any = throw UnsupportedOperationException()

    open suspend fun sendPhoneConfirmation(action: ru.evtatia.sdk.auth.phone.confirm.Retry): Any = throw UnsupportedOperationException()

    /**
     * The country calling code is passed separately from the `SetPhone` action, and the base
     * implementation throws like the commands above.
     */
    open suspend fun enterPhoneWithCountry(
        action: SetPhone,
        countryCallingCode: CountryCallingCode
    ): Any = throw UnsupportedOperationException()

    companion object {

        // Requires at least one upper-case and one lower-case letter before the remaining checks.
        @JvmStatic
        fun matchesPasswordRules(password: String): Boolean =
            password.any { it.isUpperCase() } &&
                password.any { it.isLowerCase() } &&
                PasswordCharacterValidator.isValid(password)
    }
}
