/*
 * Owns a buffered channel of trim levels. Construction immediately starts a MemoryTrimLoop in a
 * fresh background scope that drains the channel, so levels can be sent right away. Nothing here
 * keeps the scope, so the loop stops only when the channel closes.
 */
package app.crashreport

import app.concurrency.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class MemoryTrimCoordinator(
    val applicationsProvider: dagger.Lazy<*>,
    val canTraceRecordingController: dagger.Lazy<*>,
    val fileLogQueueController: dagger.Lazy<*>,
    val memorySnapshotProvider: dagger.Lazy<*>,
    val runtimeSnapshotReporter: dagger.Lazy<*>,
    dispatchers: dagger.Lazy<*>,
) {
    /**
     * Holds up to 8 pending levels; a ninth send evicts the oldest instead of suspending the
     * sender.
     */
    val trimChannel: Channel<Int> =
        Channel(
            capacity = 8,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    init {
        CoroutineScope(SupervisorJob() + (dispatchers.get() as AppDispatchers).background)
            .launch {
                MemoryTrimLoop(this@MemoryTrimCoordinator).run()
            }
    }
}
