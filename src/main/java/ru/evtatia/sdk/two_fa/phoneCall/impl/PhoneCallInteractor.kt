package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.domain.SessionPhoneCall
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.ProcessFailure
import ru.evtatia.sdk.two_fa.exception.RetryableException
import ru.evtatia.sdk.two_fa.exception.WrongCodeException
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository

internal class PhoneCallInteractor(
    val api: TwoFaSessionRepository
) {

    /**
     * The casts assume the adapter yields a SessionPhoneCall or a ProcessFailure; any other type
     * throws instead of becoming an action.
     */
    suspend fun startSession(processId: String): PhoneCall.Action =
        api.loadSession(processId, SessionType.PHONE_CALL).fold(
            onSuccess = {
                PhoneCall.Action.SessionStartSuccess(it as SessionPhoneCall)
            },
            onFailure = {
                PhoneCall.Action.SessionStartFail(it as ProcessFailure)
            }
        )

    /**
     * Only a wrong code costs an attempt. With attemptsLeft 3, a wrong code gives 2, a retryable
     * failure keeps 3, and any other failure becomes TechnicalFail.
     */
    suspend fun confirmCode(
        processId: String,
        confirmationCode: String,
        attemptsLeft: Int
    ): PhoneCall.Action =
        api.loadAuthToken(processId, confirmationCode).fold(
            onSuccess = {
                PhoneCall.Action.ConfirmSuccess
            },
            onFailure = {
                when(val failure = it as ProcessFailure) {
                    is WrongCodeException -> PhoneCall.Action.ConfirmFail(failure, attemptsLeft - 1)
                    is RetryableException -> PhoneCall.Action.ConfirmFail(failure, attemptsLeft)
                    else -> PhoneCall.Action.TechnicalFail(failure)
                }
            }
        )
}
