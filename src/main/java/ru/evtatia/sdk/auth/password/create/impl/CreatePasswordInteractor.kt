package ru.evtatia.sdk.auth.password.create.impl

import app.composables.EnrollmentContext
import app.listener.DeviceSerializer
import kotlinx.coroutines.delay
import ru.fp.sdk.corext.ApiBridge
import ru.fp.sdk.corext.AuthGateway
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.Failure2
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
     * Dispatch depends on ProcessType declaration order, so reordering that enum changes which
     * call runs; ordinals other than 0, 1 and 6 throw IllegalArgumentException.
     */
    override suspend fun enterPhone(event: Submit, password: String): PasswordCreateAction {
        val processId = event.processId
        // Dispatch on the ordinal of the process type
        return when (event.processType.ordinal) {
            0 -> setPasswordWithRetry(password, processId)
            1 -> registerPasswordWithRetry(password, processId)
            6 -> confirmEmail(processId, password)
            else -> throw IllegalArgumentException("no command for interaction $this")
        }
    }

    private suspend fun setPasswordWithRetry(password: String, processId: String): PasswordCreateAction {
        var request: EnrollmentSetPasswordRequest?
        var retryDelay = 0L
        var enrollmentSetPasswordResponse: Result<EnrollmentSetPasswordResponse>
        var errorProcessingRequest: ProcessError?
        var retries = 1
        // At most five calls. Attempts 1 to 4 may wait and retry, and the fifth response is
        // returned as it is, even if it still asks for a retry.
        while (retries < 6) {
            request = EnrollmentSetPasswordRequest(password)
            enrollmentSetPasswordResponse = api2.setPassword(processId, request)
            errorProcessingRequest =
                (enrollmentSetPasswordResponse.getOrNull() as? EnrollmentSetPasswordErrorResponse)?.error
            // Only an ErrorProcessingRequest inside a successful response is retried. Transport
            // failures and other errors are returned at once.
            if (errorProcessingRequest is ErrorProcessingRequest && retries < 5) {
                // A missing retryAfter means an immediate retry. The value is passed to delay, so
                // it is read as milliseconds.
                retryDelay = errorProcessingRequest.retryAfter?.toLong() ?: 0L
                delay(retryDelay)
                retries++
            } else {
                // Every failure in the Result is cast to Failure. Any other exception type throws
                // ClassCastException here.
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

    private suspend fun registerPasswordWithRetry(password: String, processId: String): PasswordCreateAction {
        var registrationResult: Result<RegistrationProcess>
        var retryDelay: Long
        var retries = 1
        while (retries < 6) {
            registrationResult = repository.registerUser(processId, password)
            val failure = registrationResult.exceptionOrNull() as? Failure
            // Unlike setting a password, this path retries on a ProcessingRequestFailure exception
            // rather than on an error body.
            if (failure is ProcessingRequestFailure && retries < 5) {
                // Waits retryAfter milliseconds before the next call.
                retryDelay = failure.retryAfter
                delay(retryDelay)
                retries++
            } else {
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
