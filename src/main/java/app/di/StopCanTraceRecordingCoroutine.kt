/*
 * Turns CAN trace recording off through the activity's controller. If that throws, it logs the
 * error and redraws the trace indicator from the recorder's current canTraceFlow value.
 */
package app.di

import ru.cyleno.vaglauncher.MainActivity
import ru.cyleno.vaglauncher.core.logger.Logger

class StopCanTraceRecordingCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        runCatching { this.activity.canTraceRecordingController.get().applyWriteSetting(false) }.onFailure { e ->
                Logger.e("MainActivity", "Failed to stop CAN trace recording", e)
                activity.renderCanTraceIndicator(this.activity.canTraceRecordingController.get().recorder.get().canTraceFlow.value)
            }
    }
}
