/*
 * Waits 50 milliseconds, then runs a CoroutineTask built from this action and the key on
 * backgroundDispatcher.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import spay.payment.CoroutineTask

class DelayedAction(val client: FlowDispatch, val store: SyncCoordinator) {
    suspend fun runWithDelay(key: SubscriberKey): Any? {
        delay(50L)
        return withContext(backgroundDispatcher, CoroutineTask(this, key, null, 12))
    }
}
