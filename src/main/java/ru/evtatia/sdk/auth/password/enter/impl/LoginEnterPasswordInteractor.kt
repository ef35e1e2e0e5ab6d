/*
 * Handles a password-entry submission by its process type: a login sends the password to the API
 * through loginWithRetry, and a password recovery calls passwordRecovery. loginWithRetry repeats
 * the call while the server answers with a processing error, waiting between attempts. A success
 * becomes EnterPasswordSuccess, and errors are handed to handleFailure.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import app.concurrency.CoroutineUtils
import app.listener.DeviceSerializer
import bytes.ProtoRuntimeException
import ru.fp.sdk.corext.ApiBridge
import ru.fp.sdk.corext.AuthGateway
import ru.evtatia.sdk.auth.api.AuthOrigin
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.password.enter.EnterPasswordSuccess
import ru.evtatia.sdk.auth.password.enter.Submit
import ru.evtatia.sdk.yooprofiler.YooProfiler

/**
 * Caps the calls made in loginWithRetry; waits happen only after attempts 1 through 4, so at most
 * 5 requests are sent.
 */
private const val MAX_ATTEMPTS_FOR_RETRY = 5

internal class LoginEnterPasswordInteractor(
    private val api: ApiBridge,
    authGateway: AuthGateway,
    serverTimeRepository: DeviceSerializer,
    origin: AuthOrigin,
    yooProfiler: YooProfiler
) : BaseInteractor(authGateway, serverTimeRepository, origin, yooProfiler) {

    override suspend fun interact(submit: Submit): EnterPasswordEffector.Result {
        // Any process type other than LOGIN or PASSWORD_RECOVERY throws IllegalArgumentException.
        return when (submit.processType) {
            ProcessType.LOGIN -> loginWithRetry(
                password = submit.password,
                processId = submit.processId
            )
            ProcessType.PASSWORD_RECOVERY -> passwordRecovery()
            else -> throw IllegalArgumentException("no command for interaction $this")
        }
    }

    private suspend fun loginWithRetry(
        password: String,
        processId: String
    ): EnterPasswordEffector.Result {
        // Repeats the request while the server reports it is still processing, waiting retryAfter between attempts
        for (attempt in 1..MAX_ATTEMPTS_FOR_RETRY) {
            val response = api.enterLoginPassword(
                processId = processId,
                request = LoginEnterPasswordRequest(
                    password = password
                )
            )

            val result = response.getOrNull()

            // With the cap of 5, a processing error on attempts 1 to 4 triggers a wait and another
            // call. On attempt 5 the check fails, so that error falls through to handleFailure via
            // toFailure.
            if (result is LoginEnterPasswordErrorResponse && result.error is ErrorProcessingRequest &&
                attempt <= MAX_ATTEMPTS_FOR_RETRY - 1
            ) {
                // A missing retryAfter gives 0, so the next attempt is sent with no pause.
                val sleepTime = (result.error as ErrorProcessingRequest).retryAfter?.toLong() ?: 0L
                CoroutineUtils.delay(sleepTime)
            } else {
                // A failed call result is cast to Failure before handleFailure, so its exception
                // must be a Failure.
                val error = response.exceptionOrNull()

                if (error != null) {
                    return handleFailure(error as Failure)
                } else {
                    // A value that is neither response type raises ProtoRuntimeException instead
                    // of returning.
                    when (val responseValue = response.getOrThrow()) {
                        is LoginEnterPasswordSuccessResponse -> return EnterPasswordSuccess(responseValue.process)
                        is LoginEnterPasswordErrorResponse -> return handleFailure(responseValue.error.toFailure())
                        else -> throw ProtoRuntimeException()
                    }
                }
            }
        }
        return handleFailure(TechnicalFailure())
    }
}
