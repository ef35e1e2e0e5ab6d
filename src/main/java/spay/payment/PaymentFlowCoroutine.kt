package spay.payment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * R8's merged suspend-lambda class PaymentFlowCoroutine(owner, null, kind): ViewModelAction.kt:19 (kind 3),
 * NetworkSyncClient.kt:56, :66 (kinds 27, 17) and SessionManager2.java:35 (kind 26) build it. A gap,
 * declared in no file of the first commit; only the kind of a built caller is written. Kind 26 is
 * SessionManager2.start's block over the manager alone; no file shows what it collects or from what (the
 * manager's ClientConfig has no member), so it is written in its plainest working form: it ends at once.
 * Kind 3 is the block ViewModelAction.kt:19 launches over its screen; its body stands in no file either, so it
 * ends at once too.
 */
class PaymentFlowCoroutine(
    val owner: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3, 26 -> Unit
            else -> throw UnsupportedOperationException("PaymentFlowCoroutine kind $kind is not written")
        }
    }
}
