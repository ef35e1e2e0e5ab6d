package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block TouchTracker.java:72 launches on ACTION_DOWN: GestureStartCoroutine(delayedAction, key,
 * elapsedRealtimeNanos, null), the compiler's class of the tracker's own suspend lambda. A gap, declared in
 * no file of the first commit; written plainly: the gesture key goes to the one member DelayedAction has,
 * runWithDelay (the start time is kept with it).
 */
class GestureStartCoroutine(
    val action: DelayedAction,
    val key: SubscriberKey,
    val startNanos: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action.runWithDelay(key)
    }
}
