/*
 * Toggles one checkable setting, stores the inverted value through whichever store that setting
 * uses, and then reloads the settings. The row's itemId is read as an ordinal of SettingItem,
 * which matches how LoadPlatformRowsAction builds the rows.
 */
package app.canbus.settings

import app.prefs.AutoSwitchToParkingSensorsSetting
import kotlinx.coroutines.CoroutineScope
import settings.items.CheckableUiItem

class ApplySettingAction(
    private val item: CheckableUiItem,
    private val model: SettingsCanBusViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An itemId outside the entries, such as the platform row's -1, ends the action early
        // without a reload.
        val setting = SettingItem.entries.getOrNull(item.itemId) ?: return
        // The row still holds the old state, so clicking a checked row saves false.
        val newValue = !item.isChecked
        when (setting) {
            SettingItem.AUTO_SHOW_PARKING_SENSORS_SCREEN ->
                AutoSwitchToParkingSensorsSetting.INSTANCE.saveValue(newValue, model.settingsHolder)
            SettingItem.SEND_TRACK_INFO_TO_DASHBOARD ->
                model.updateTrackInfoSetting(item)
            SettingItem.WRITE_CAN_DATA ->
                model.canTraceRecordingController.get().applyWriteSetting(newValue)
            else -> {
                val preferenceItem = setting.preferenceItem
                if (preferenceItem != null) {
                    preferenceItem.saveValue(newValue, model.settingsHolder)
                } else if (setting.key.isNotEmpty()) {
                    model.preferences.writePref(setting.key, newValue)
                }
            }
        }
        model.loadSettings()
    }
}
