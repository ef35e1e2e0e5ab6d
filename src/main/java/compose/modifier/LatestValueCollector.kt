/*
 * Runs an action on a value built from the caller's scope, first cancelling and awaiting the job
 * of whichever collect was registered before it.
 */
package compose.modifier

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

internal class LatestValueCollector(
    private val transform: (CoroutineScope) -> Any?,
    private val latest: AtomicReference<FlowSink>,
    private val action: suspend (Any?) -> Any?
) {
    suspend fun collect(provider: CoroutineScope): Any? {
        val entry = FlowSink(
            provider.coroutineContext.job,
            transform(provider)
        )
        // Cancels the previous session before the new one runs.
        latest.getAndSet(entry)?.job?.cancelAndJoin()
        return try {
            action(entry.value)
        } finally {
            // Clears the slot only if no newer collect replaced this entry, so a finishing run
            // never erases its successor.
            latest.compareAndSet(entry, null)
        }
    }
}
