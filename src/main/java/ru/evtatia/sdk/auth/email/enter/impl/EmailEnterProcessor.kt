/*
 * Runs the email step's server calls and turns each outcome into a ScreenAction. requestCode sends
 * a verification to the source, and processCommand routes a SendEmail by process type to setting
 * the enrollment email or registering the user. All three calls share one retry pattern: a
 * ProcessingRequestFailure waits its retryAfter and repeats, other exceptions become
 * ShowFailureAction, and a payload maps to a success action or, if it carries an error, to a
 * failure action.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import app.composables.EnrollmentContext
import app.concurrency.CoroutineUtils
import app.listener.ServerTimeRepository as DeviceSerializer
import app.processor.BaseProcessor
import ru.fp.sdk.corext.ApiBridge
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetEmailErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetEmailRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetEmailSuccessResponse
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.Failure as Failure2
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.email.enter.ConfirmEmailSuccess
import ru.evtatia.sdk.auth.email.enter.ScreenAction
import ru.evtatia.sdk.auth.email.enter.SendEmail
import ru.evtatia.sdk.auth.email.enter.SendEmailRegistrationSuccess
import ru.evtatia.sdk.auth.email.enter.SendEmailSuccess
import ru.evtatia.sdk.auth.email.enter.ShowFailureAction

/**
 * enrollmentApi serves only the enrollment email call, registrationRepository serves both
 * sendVerification and registerUser, and serverTimeRepository only goes to BaseProcessor.
 */
internal class EmailEnterProcessor(
    private val enrollmentApi: EnrollmentContext,
    private val registrationRepository: ApiBridge,
    serverTimeRepository: DeviceSerializer,
) : BaseProcessor(
    serverTimeRepository = serverTimeRepository
) {
    override suspend fun requestCode(source: String): ScreenAction {
        var attempts = 1

        // Attempts start at 1 and may retry only below 5, so at most five calls run: attempts 1 to
        // 4 can wait and repeat, and on attempt 5 a processing failure falls through and is
        // returned as a failure action.
        while (attempts < 6) {
            val result = registrationRepository.sendVerification(source)

            // Only a Failure exception can trigger a retry; success or any other exception gives
            // null here and goes on to the checks below.
            val failure = result.exceptionOrNull() as? Failure
            // the server is still processing: wait and ask again, the last attempt returns its failure
            if (failure is ProcessingRequestFailure && attempts < 5) {
                CoroutineUtils.awaitRetry(
                    failure.retryAfter
                )
                attempts += 1
                continue
            }

            // Any exception left here, including a processing failure on the last attempt, is cast
            // to Failure, so an exception of another type escapes as ClassCastException.
            result.exceptionOrNull()?.let { error ->
                return ShowFailureAction(
                    error as Failure
                )
            }

            // getOrThrow cannot throw here because the failure case has already returned.
            val resultData = result.getOrThrow()
            // A Failure2 payload is an error inside a successful result and is converted with
            // toFailure; any other payload is cast to RegistrationProcess.
            return when (resultData) {
                is Failure2 -> ShowFailureAction(
                    failure = resultData.error.toFailure()
                )
                else -> ConfirmEmailSuccess(
                    process = resultData as RegistrationProcess
                )
            }
        }

        // all attempts are used up
        return ShowFailureAction(
            TechnicalFailure()
        )
    }

    /**
     * source is the email, set on the enrollment for ENROLLMENT and on the registration for
     * REGISTRATION. Any other process type throws IllegalArgumentException.
     */
    override suspend fun processCommand(command: SendEmail, source: String): ScreenAction {
        // The same source string is the email in the ENROLLMENT branch and the code in the
        // REGISTRATION branch.
        return when (command.processType) {
            ProcessType.ENROLLMENT -> {
                setEmail(
                    processId = command.processId,
                    emailAddress = source
                )
            }
            ProcessType.REGISTRATION -> {
                confirmCode(
                    processId = command.processId,
                    code = source
                )
            }
            else -> throw IllegalArgumentException("no command for process $this")
        }
    }

    /**
     * Sets the email on the enrollment process with the same five-call retry as requestCode.
     */
    private suspend fun setEmail(processId: String, emailAddress: String): ScreenAction {
        var attempts = 1

        while (attempts < 6) {
            val result = enrollmentApi.setEmail(
                processId = processId,
                request = EnrollmentSetEmailRequest(email = emailAddress)
            )

            val failure = result.exceptionOrNull() as? Failure
            // the server is still processing: wait and ask again, the last attempt returns its failure
            if (failure is ProcessingRequestFailure && attempts < 5) {
                CoroutineUtils.awaitRetry(
                    failure.retryAfter
                )
                attempts += 1
                continue
            }

            result.exceptionOrNull()?.let { error ->
                return ShowFailureAction(
                    error as Failure
                )
            }

            // The when has no else, so the compiler requires the response to be one of these two
            // types; the error's payload goes through toFailure and the success's process into
            // SendEmailSuccess.
            return when (val resultData = result.getOrThrow()) {
                is EnrollmentSetEmailErrorResponse -> ShowFailureAction(
                        failure = resultData.error.toFailure()
                    )
                is EnrollmentSetEmailSuccessResponse ->
                    SendEmailSuccess(process = resultData.process)
            }
        }

        // all attempts are used up
        return ShowFailureAction(
            TechnicalFailure()
        )
    }

    /**
     * Registers the user with the process id and code, retrying like requestCode; a non-Failure2
     * payload becomes SendEmailRegistrationSuccess.
     */
    private suspend fun confirmCode(processId: String, code: String): ScreenAction {
        var attempts = 1

        while (attempts < 6) {
            val result = registrationRepository.registerUser(
                processId, code
            )

            val failure = result.exceptionOrNull() as? Failure
            // the server is still processing: wait and ask again, the last attempt returns its failure
            if (failure is ProcessingRequestFailure && attempts < 5) {
                CoroutineUtils.awaitRetry(
                    failure.retryAfter
                )
                attempts += 1
                continue
            }

            result.exceptionOrNull()?.let { error ->
                return ShowFailureAction(
                    error as Failure
                )
            }

            val resultData = result.getOrThrow()
            return when (resultData) {
                is Failure2 -> ShowFailureAction(
                    failure = resultData.error.toFailure()
                )
                else -> SendEmailRegistrationSuccess(
                    process = resultData as RegistrationProcess
                )
            }
        }

        // all attempts are used up
        return ShowFailureAction(
            TechnicalFailure()
        )
    }

}
