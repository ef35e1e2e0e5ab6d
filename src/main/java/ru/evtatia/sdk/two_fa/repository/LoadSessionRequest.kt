package ru.evtatia.sdk.two_fa.repository

import app.classfile.ServiceAdapter
import kotlin.coroutines.Continuation
import ru.evtatia.sdk.two_fa.domain.SessionType

/**
 * The start-session request of app/classfile/ServiceAdapter.kt:437 (loadSession): hands it to the
 * adapter's session repository; a failure is thrown for RequestRunner.a to report.
 */
class LoadSessionRequest(
    private val owner: ServiceAdapter,
    private val process: String,
    private val type: SessionType,
    completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (owner.delegate as TwoFaSessionRepository).loadSession(process, type).getOrThrow()
}
