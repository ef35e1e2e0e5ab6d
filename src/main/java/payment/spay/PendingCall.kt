package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * R8's merged suspend-lambda class PendingCall(owner, argument, null, kind), a gap declared in no file of
 * the first commit. Only kind 1 has a caller: ApiBridge.startRegistration(data) runs it in runInScope.
 * No file shows what it sends or what it answers (RegistrationData has no member in any file), so it is
 * written in its plainest working form: it answers a failure at once.
 */
class PendingCall(
    val owner: Any?,
    val argument: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        Result.failure(UnsupportedOperationException("PendingCall kind $kind: no file shows this request"))
}
