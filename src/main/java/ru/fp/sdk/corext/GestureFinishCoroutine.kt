package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The block TouchTracker.java:111 launches on ACTION_UP while a gesture is pending:
 * GestureFinishCoroutine(delayedAction, key, tracker, null), the compiler's class of the tracker's own
 * suspend lambda. A gap, declared in no file of the first commit; written plainly from the tracker's
 * comment (:108-109, "the finish coroutine takes over" the direct update): the key goes to
 * DelayedAction.runWithDelay, then the tracker's state is marked finished as its direct path does (:113).
 */
class GestureFinishCoroutine(
    val action: DelayedAction,
    val key: SubscriberKey,
    val tracker: TouchTracker,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.runWithDelay(key)
        @Suppress("UNCHECKED_CAST")
        (tracker.state as kotlinx.coroutines.flow.MutableStateFlow<SectionGroup>).update {
            SectionGroup.copy(it, null, null, 11)
        }
    }
}
