package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * R8's merged suspend-lambda class ScopedCall(owner, null, kind), a gap declared in no file of the first
 * commit. Only kind 2 has a caller: ApiBridge.startPasswordChange() runs it in runInScope. The sign-in
 * SDK holds no password-change endpoint in any file (no Retrofit interface declares one), so it is
 * written in its plainest working form: it answers a failure at once.
 */
class ScopedCall(
    val owner: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
        Result.failure(UnsupportedOperationException("ScopedCall kind $kind: no file shows this request"))
}
