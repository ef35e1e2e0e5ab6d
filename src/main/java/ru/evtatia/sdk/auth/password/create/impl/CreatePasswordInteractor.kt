/*
 * Sends a submitted password to the enrollment, registration or recovery set-password call, chosen
 * by the event's process type, and turns each reply into a PasswordCreateAction. The enrollment
 * and registration paths make at most five calls. Each retry first waits the reply's retryAfter,
 * and the fifth reply is mapped as it is. Recovery goes through submitWithRetry. The parent
 * PasswordRecoveryFlow is built with the gateway, the server time source and 1.
 */
package ru.evtatia.sdk.auth.password.create.impl

import app.composables.EnrollmentContext
import app.listener.ServerTimeRepository as DeviceSerializer
import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationClient as ApiBridge
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryClient as AuthGateway
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.Failure as Failure2
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.email.confirm.impl.PasswordRecoveryFlow
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateFailure
import ru.evtatia.sdk.auth.password.create.RegistrationSetPasswordSuccess
import ru.evtatia.sdk.auth.password.create.SetPasswordFail
import ru.evtatia.sdk.auth.password.create.SetPasswordSuccess
import ru.evtatia.sdk.auth.password.create.Submit

internal class CreatePasswordInteractor(private val api2: EnrollmentContext,
    private val repository: ApiBridge,
    authGateway: AuthGateway,
    serverTimeRepository: DeviceSerializer): PasswordRecoveryFlow(authGateway, serverTimeRepository, 1) {

    /**
     * The enrollment, the registration and the recovery each set the password through their own
     * call (the step's switch map, EnrollmentSwitchMap); any other process throws
     * IllegalArgumentException.
     */
    override suspend fun enterPhone(event: Submit, password: String): PasswordCreateAction {
        val processId = event.processId
        return when (event.processType) {
            ProcessType.ENROLLMENT -> setPasswordWithRetry(password, processId)
            ProcessType.REGISTRATION -> registerPasswordWithRetry(password, processId)
            ProcessType.PASSWORD_RECOVERY -> submitWithRetry(processId, password) as PasswordCreateAction
            else -> throw IllegalArgumentException("no command for interaction $this")
        }
    }

    /**
     * Repeats api2.setPassword while the reply is an EnrollmentSetPasswordErrorResponse whose
     * error is an ErrorProcessingRequest. On the fifth attempt that same reply is returned as
     * SetPasswordFail instead of retried.
     */
    private suspend fun setPasswordWithRetry(password: String, processId: String): PasswordCreateAction {
        var request: EnrollmentSetPasswordRequest?
        var retryDelay = 0L
        var enrollmentSetPasswordResponse: Result<EnrollmentSetPasswordResponse>
        var errorProcessingRequest: ProcessError?
        var retries = 1
        // retries numbers the current attempt, so together with the retries < 5 check below there
        // are at most four waits before the fifth reply is returned.
        while (retries < 6) {
            request = EnrollmentSetPasswordRequest(password)
            enrollmentSetPasswordResponse = api2.setPassword(processId, request)
            // A failed Result yields null here, so a thrown failure is never retried and goes
            // straight to onFailure.
            errorProcessingRequest =
                (enrollmentSetPasswordResponse.getOrNull() as? EnrollmentSetPasswordErrorResponse)?.error
            if (errorProcessingRequest is ErrorProcessingRequest && retries < 5) {
                // delay takes milliseconds, so a retryAfter of 2000 waits 2000 ms before the next
                // call, and a null retryAfter retries at once.
                retryDelay = errorProcessingRequest.retryAfter?.toLong() ?: 0L
                delay(retryDelay)
                retries++
            } else {
                // A success response becomes SetPasswordSuccess with its process, an error
                // response becomes SetPasswordFail, and a failed Result becomes
                // PasswordCreateFailure.
                return enrollmentSetPasswordResponse.fold(
                    onSuccess = { response ->
                        when (response) {
                            is EnrollmentSetPasswordSuccessResponse -> SetPasswordSuccess(response.process)

                            is EnrollmentSetPasswordErrorResponse -> SetPasswordFail(response.error)
                        }
                    },
                    onFailure = { PasswordCreateFailure(it as Failure) }
                )
            }
        }
        return PasswordCreateFailure(TechnicalFailure())
    }

    /**
     * Uses the same five-attempt scheme as the enrollment path, but here the retry signal is a
     * failed Result whose exception is a ProcessingRequestFailure.
     */
    private suspend fun registerPasswordWithRetry(password: String, processId: String): PasswordCreateAction {
        var registrationResult: Result<RegistrationProcess>
        var retryDelay: Long
        var retries = 1
        while (retries < 6) {
            registrationResult = repository.setPassword(processId, password)
            val failure = registrationResult.exceptionOrNull() as? Failure
            if (failure is ProcessingRequestFailure && retries < 5) {
                retryDelay = failure.retryAfter?.toLong() ?: 0L
                delay(retryDelay)
                retries++
            } else {
                // A successful result that is a Failure2 becomes SetPasswordFail with its error,
                // and any other RegistrationProcess becomes RegistrationSetPasswordSuccess.
                return registrationResult.fold(
                    onSuccess = { process ->
                        when (process) {
                            is Failure2 -> SetPasswordFail(process.error)
                            else -> RegistrationSetPasswordSuccess(process)
                        }
                    },
                    onFailure = { PasswordCreateFailure(it as Failure) }
                )
            }
        }
        return PasswordCreateFailure(TechnicalFailure())
    }

}
