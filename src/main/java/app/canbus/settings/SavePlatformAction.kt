/*
 * Stores the chosen platform and reloads the settings. The code is set on VehiclePlatformSetting
 * before write, so the holder writes the new code.
 */
package app.canbus.settings

import app.canbus.platform.VehiclePlatform
import app.registry.VehiclePlatformSetting
import kotlinx.coroutines.CoroutineScope

class SavePlatformAction(
    private val platform: VehiclePlatform,
    private val model: SettingsCanBusViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VehiclePlatformSetting.setValue(platform.code)
        model.settingsHolder.write(VehiclePlatformSetting)
        model.loadSettings()
    }
}
