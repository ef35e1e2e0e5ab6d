package app.canbus2

import android.provider.Settings
import app.climate.ClimateBindingContinuation
import kotlinx.coroutines.launch
import vehicle.display.CarEvent
import vehicle.display.Climate

internal class ClimateOverlayUpdater(private val service: CanBusServiceSession) {
    suspend fun handleEvent(event: CarEvent) {
        val climate = event as Climate
        val dashboardConnection = service.connection
        // Nothing is shown unless the user put the climate above all apps; with "only by manual
        // change", only climate changes made by the user pass.
        if (dashboardConnection?.climateAboveAll != true) return
        if (dashboardConnection.climateOnlyByManualChange && !climate.isChangedByUser) return

        val overlay = service.systemOverlayHelper.get()
        val context = overlay.appContext.get()
        // Skips when overlay permission is missing, either temperature is empty, or the state
        // equals the one last shown.
        if (
            !Settings.canDrawOverlays(context) ||
            climate.leftTemperature.isEmpty() ||
            climate.rightTemperature.isEmpty() ||
            overlay.climateState == climate
        ) {
            return
        }

        // Stored before launching, so a repeat of the same state is skipped.
        overlay.climateState = climate
        overlay.lazyAppConfig.value.launch { ClimateBindingContinuation(overlay, climate).bind() }
    }
}
