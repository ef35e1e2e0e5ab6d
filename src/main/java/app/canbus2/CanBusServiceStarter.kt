package app.canbus2

import dagger.Lazy
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import service.CanServiceState
import ru.cyleno.vaglauncher.service.CanBusWorkerService

internal class CanBusServiceStarter(
    val appContext: Context,
    val stateController: Lazy<CanServiceStateReporter>
) {

    fun currentState(): CanServiceState =
        stateController.get().state.value

    fun startService() {
        // Does nothing while the service runs: its session leaves STOPPED as soon as it starts and
        // returns to it only when the service ends.
        if (currentState() != CanServiceState.STOPPED) {
            return
        }

        val workerIntent = Intent(appContext, CanBusWorkerService::class.java)
        // From API 26 the service must be started as a foreground service. Older versions use a
        // plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(appContext, workerIntent)
        } else {
            appContext.startService(workerIntent)
        }
    }
}
