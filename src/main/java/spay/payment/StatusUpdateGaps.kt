package spay.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The gaps of StatusUpdateAction.java, declared in no first-commit file: the action it is handed (:23,
 * a type only) and the block it runs under withContext (:25), StatusUpdateLambda(action, event,
 * dispatcher, null), the compiler's class of a suspend lambda with a null completion. No file shows what
 * the status update does with the two stores, so it is written in its plainest working form, as FlowSink
 * is for PageLoadCoroutine: a block that ends at once.
 */
interface StatusEvent

class StatusUpdateLambda(
    val action: StatusUpdateAction,
    val event: StatusEvent,
    val environment: CoroutineDispatcher,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
