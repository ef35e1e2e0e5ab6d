package spay.payment

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * R8's merged suspend-lambda class FlowCollectLambda(flow, null, target, kind) of spay.payment. A gap, declared
 * in no file of the first commit (app/coroutines/FlowCollectLambda.java is another class); only the kind of a
 * built caller is written: kind 21 is the block LifecycleCollector runs each time its owner reaches STARTED
 * (LifecycleCollector.kt:14). No file shows what it does with the flow and the target (LifecycleScreen has no
 * member in any file), so it is written in its plainest working form: it ends at once.
 */
class FlowCollectLambda(
    val flow: Any?,
    completion: Continuation<*>?,
    val target: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            21 -> Unit
            else -> throw UnsupportedOperationException("FlowCollectLambda kind $kind is not written")
        }
    }
}
