package spay.payment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * R8's merged suspend-lambda class BnplPaymentCoroutine(value, null, target, kind). A gap, declared in no file
 * of the first commit; only the kind of a built caller is written: kind 6 is the block collectLifecycleState
 * runs each time its owner reaches STARTED, over the flow and the collector it was given
 * (LifecycleStateCollector.kt:13). No file shows what that block does with them (both are types with no
 * member in any file), so it is written in its plainest working form: it ends at once. It is not
 * CoroutineBlock under another name: that class's kind 6 takes a BindingViewModel and a String
 * (CoroutineBlock.kt:48). (Its other kinds, 2, 14, 23 and 29, are built by files that stay out:
 * LifecycleFlowCollector, LifecycleStartCoroutine, corext AuthSessionController, TlsGuard, NetworkSyncClient.)
 */
class BnplPaymentCoroutine(
    val value: Any?,
    completion: Continuation<*>?,
    val target: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> Unit
            else -> throw UnsupportedOperationException("BnplPaymentCoroutine kind $kind is not written")
        }
    }
}
