package spay.payment

import app.classfile.ServiceAdapter
import kotlin.coroutines.Continuation
import ru.evtatia.sdk.two_fa.repository.TwoFaSessionRepository

/**
 * The send-code request of app/classfile/ServiceAdapter.kt:379 (sendAuthCode, kind 7): hands it to
 * the adapter's session repository; a failure is thrown for RequestRunner.a to report.
 */
class SendAuthCodeRequest(
    private val owner: ServiceAdapter,
    private val sessionId: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (owner.delegate as TwoFaSessionRepository).sendAuthCode(sessionId).getOrThrow()
}
