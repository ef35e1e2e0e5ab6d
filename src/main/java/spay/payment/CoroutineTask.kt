package spay.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * R8's merged suspend-lambda class CoroutineTask(owner, key, null, kind). A gap, declared in no file of the
 * first commit; only the kind of a built caller is written: kind 12 is the block DelayedAction.runWithDelay
 * runs on the background dispatcher (DelayedAction.kt:11), capturing the action and the gesture key. No
 * file shows what it does with them (no caller reads its answer), so it is written in its plainest working
 * form: it answers Unit at once.
 */
class CoroutineTask(
    val source: Any?,
    val key: Any? = null,
    completion: Continuation<*>? = null,
    val kind: Int,
) : suspend (CoroutineScope) -> Any?, FlowCollector<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            12 -> Unit
            else -> throw UnsupportedOperationException("CoroutineTask kind $kind is not written")
        }

    /**
     * Kind 0 is the collector ViewStateCollector.kt's last kind hands a ValueWrapper's values to
     * (`CoroutineTask(source = owner, kind = 0)`, :33). What it does with each value stands in no file, so
     * the call ends at once.
     */
    override suspend fun emit(value: Any?) {
    }
}
