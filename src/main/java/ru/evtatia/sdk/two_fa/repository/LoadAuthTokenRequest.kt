package ru.evtatia.sdk.two_fa.repository

import app.classfile.ServiceAdapter
import kotlin.coroutines.Continuation

/**
 * The check-code request of app/classfile/ServiceAdapter.kt:430 (loadAuthToken): hands it to the
 * adapter's session repository; a failure is thrown for RequestRunner.a to report.
 */
class LoadAuthTokenRequest(
    private val owner: ServiceAdapter,
    private val process: String,
    private val token: String,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (owner.delegate as TwoFaSessionRepository).loadAuthToken(process, token).getOrThrow()
}
