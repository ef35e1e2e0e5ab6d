/*
 * Runs forever, one pass per second, reading the use case's shared timestamps (lastRxTime,
 * lastSentTime, lastPollTime) and writing them back after sending. A silent bus triggers
 * sendInitBurst. Otherwise the tick sends the op-state, play-state and track-info frames, then
 * optionally the text and core groups. The regular sequence goes out as one block while sendMutex
 * is held.
 */
package app.dashboard

import kotlinx.coroutines.delay
import ru.cyleno.vaglauncher.core.logger.Logger

/** Heartbeat: раз в секунду шлёт кадры на приборку, между кадрами пауза 10 мс.
     * Если 6 с не было запросов 0x67C — повторно отправляет init burst. */
internal suspend fun SendTrackInfoToDashboardUseCase.runHeartbeat() {
    val dashboard = this
    run {
        while (true) {
            delay(1000L)
            val hbNow = System.currentTimeMillis()
            // For example, if lastRxTime is 6500 ms old, this tick sends only the init burst and
            // skips the regular frames.
            if (hbNow - dashboard.lastRxTime >= 6000L) {
                Logger.d("SendTrackInfoToDashboardUseCase", "No 0x67C requests for ${hbNow - dashboard.lastRxTime}ms -> send init burst to re-announce audio source")
                dashboard.sendInitBurst("NoRequestsTimeout")
                // Resetting lastRxTime after the burst spaces out repeats to at least 6 s; without
                // it, every one-second tick would resend the burst while the bus stays silent.
                dashboard.lastRxTime = System.currentTimeMillis()
            } else {
                // Every send and delay in this branch happens under the lock, and the finally
                // releases it even if sendFrames throws or the coroutine is cancelled during a
                // delay.
                dashboard.sendMutex.lock()
                try {
                    // Lines and isPlaying are read once, so all frames of this tick use the same
                    // snapshot.
                    val hbLines = dashboard.lines
                    val hbPlaying = dashboard.isPlaying
                    // Both checks use hbNow, taken before any sending. For example, if
                    // lastPollTime is 5200 ms old, the status and text frames are appended; if
                    // lastSentTime is under 10 s old, the core group is skipped.
                    val hbCoreDue = hbNow - dashboard.lastSentTime >= 10000L
                    val hbTextDue = hbNow - dashboard.lastPollTime >= 5000L
                    Logger.d("SendTrackInfoToDashboardUseCase", "Heartbeat TX: opstate + playState(isPlaying=$hbPlaying) + trackInfoHB; coreDue=$hbCoreDue textRefreshDue=$hbTextDue")
                    dashboard.sendFrames(dashboard.buildOpStateFrames())
                    delay(10L)
                    dashboard.sendFrames(dashboard.buildPlayStateFrames(hbPlaying))
                    delay(10L)
                    dashboard.sendFrames(dashboard.buildTrackInfoFrames())
                    if (hbTextDue) {
                        delay(10L)
                        dashboard.sendFrames(dashboard.buildStatusFrames())
                        delay(10L)
                        dashboard.sendFrames(dashboard.buildTextFrames(hbLines))
                        // The time is stored after sending, not hbNow, so the 5 s interval counts
                        // from the end of this block.
                        dashboard.lastPollTime = System.currentTimeMillis()
                    }
                    if (hbCoreDue) {
                        delay(10L)
                        dashboard.sendFrames(dashboard.buildInitFrames(3))
                        delay(10L)
                        dashboard.sendFrames(dashboard.encodeFrames(false, 3, 3, SendTrackInfoToDashboardUseCase.emptyPayload))
                        delay(10L)
                        dashboard.sendFrames(dashboard.encodeFrames(false, 3, 4, listOf(10)))
                        dashboard.lastSentTime = System.currentTimeMillis()
                    }
                } finally {
                    dashboard.sendMutex.unlock()
                }
            }
        }
    }
}
