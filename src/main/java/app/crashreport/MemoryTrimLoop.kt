/*
 * Handles trim levels from the coordinator's channel one at a time, in arrival order. For each
 * level it samples memory, possibly finalizes trace recording and clears the installed-apps cache,
 * reports the level, samples again and logs both samples. The dependencies are cast on every pass.
 */
package app.crashreport

import android.content.ComponentCallbacks2
import app.launcher2.InstalledAppsRepository as ApplicationsProvider
import app.launcher2.InstalledAppsRepository
import app.trace.CanTraceController
import app.trace.CanTraceRecorder
import app.trace.DisableEvent
import app.trace.DisableReason
import ru.cyleno.vaglauncher.core.logger.Logger

internal class MemoryTrimLoop(private val owner: MemoryTrimCoordinator) {
    suspend fun run() {
        val trimChannel = owner.trimChannel
        // Suspends while the channel is empty and ends only when it is closed.
        for (level in trimChannel) {
            val before = (owner.memorySnapshotProvider.get() as MemoryInfoSource).getMemoryInfo()
            // With the platform constants, RUNNING_LOW is 10, RUNNING_CRITICAL 15 and UI_HIDDEN
            // 20.
            val stopTraceRequested = level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
            // Because 15 is below 20, this reduces to level >= 15. For example, level 10 finalizes
            // the trace but keeps caches, while levels 15, 20 and 80 do both.
            val clearTransientCaches = level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL || level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
            if (stopTraceRequested) {
                val controller = owner.canTraceRecordingController.get() as CanTraceController
                controller.startWriteJob()
                val recorder = controller.recorder.get() as CanTraceRecorder
                if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                    recorder.requestFinalize(DisableReason.MEMORY_PRESSURE)
                    recorder.enqueueCommand(DisableEvent(DisableReason.MEMORY_PRESSURE))
                }
            }
            if (clearTransientCaches) {
                (owner.applicationsProvider.get() as ApplicationsProvider as InstalledAppsRepository)
                    .cache
                    .clear()
            }
            (owner.runtimeSnapshotReporter.get() as MemoryTrimReporter)
                .reportTrimMemory(level)
            // Taken after the cleanup and report, so the logged before->after values cover
            // everything done for this level.
            val after = (owner.memorySnapshotProvider.get() as MemoryInfoSource)
                .getMemoryInfo()
            Logger.w(
                "MemoryTrimCoordinator",
                "Memory trim level=$level, heap=${before.heapUsedBytes}->${after.heapUsedBytes}" +
                    ", heapMax=${after.heapMaxBytes}, rss=${before.rssBytes}->${after.rssBytes}" +
                    ", traceStopRequested=$stopTraceRequested, transientCachesCleared=$clearTransientCaches",
            )
            // File logs are flushed only on passes that also requested the trace stop.
            if (stopTraceRequested) {
                owner.fileLogQueueController.get() as FileLogQueueController
                Logger.flushPendingFileLogs()
            }
        }
    }
}
