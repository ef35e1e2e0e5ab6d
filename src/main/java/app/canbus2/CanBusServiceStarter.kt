package app.canbus2

import dagger.Lazy as a_2
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.service.state.ServiceState
import ru.cyleno.vaglauncher.service.CanBusWorkerService

internal class CanBusServiceStarter(
    val appContext: Context,
    val stateController: a_2<AvailabilityState>
) {

    fun currentState(): ServiceState =
        stateController.get().stateReadOnly.flow.value

    fun startService() {
        // Does nothing when the service is already started or was force-stopped, so a forced stop
        // is not undone here.
        if (currentState() == ServiceState.STARTED ||
            currentState() == ServiceState.FORCE_STOPPED
        ) {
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
