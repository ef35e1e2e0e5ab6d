/*
 * Reads the saved vehicle platform and emits a ShowPlatformDialog for it, which
 * PlatformPickerAction opens with that platform preselected.
 */
package app.canbus.settings

import app.registry.VehiclePlatformSetting
import kotlinx.coroutines.CoroutineScope

class ObservePlatformAction(private val model: SettingsCanBusViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.eventHolder.tryEmit(ShowPlatformDialog(VehiclePlatformSetting.loadPlatform(model.settingsHolder)))
    }
}
