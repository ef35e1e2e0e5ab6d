/*
 * Builds the settings list and emits it to itemsState. The list holds one checkable row per
 * SettingItem, a divider, and a final two-line row that shows the saved vehicle platform. Checked
 * states are read with the same precedence ApplySettingAction writes with, except that the
 * track-info and CAN-writing entries, which ApplySettingAction handles specially, are read here
 * through the generic path.
 */
package app.canbus.settings

import androidx.core.content.ContextCompat
import app.canbus.platform.VehiclePlatform
import app.prefs.AutoSwitchToParkingSensorsSetting
import app.registry.VehiclePlatformSetting
import kotlinx.coroutines.CoroutineScope
import ru.cyleno.vaglauncher.R
import settings.items.CheckableUiItem
import settings.items.DividerUiItem as EmptyEffects
import settings.items.TwoLineUiItem

class LoadPlatformRowsAction(private val model: SettingsCanBusViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val platform = VehiclePlatformSetting.loadPlatform(model.settingsHolder)
        val rows: MutableList<Any> = SettingItem.entries
            .map { setting ->
                val checked = if (setting == SettingItem.AUTO_SHOW_PARKING_SENSORS_SCREEN) {
                    model.settingsHolder.read(AutoSwitchToParkingSensorsSetting.INSTANCE).getBooleanValue()
                } else {
                    val preferenceItem = setting.preferenceItem
                    if (preferenceItem != null) {
                        model.settingsHolder.read(preferenceItem).getBooleanValue()
                    } else if (setting.key.isNotEmpty()) {
                        model.preferences.readBoolean(setting.key, false)
                    } else {
                        false
                    }
                }
                // itemId carries the ordinal so that ApplySettingAction can map a click back to
                // its SettingItem.
                CheckableUiItem(
                    itemId = setting.ordinal,
                    title = setting.title(model.resourceProvider),
                    iconId = setting.iconRes,
                    isChecked = checked,
                    description = setting.subtitle?.invoke(model.resourceProvider),
                )
            }.toMutableList()
        // The divider goes before the last checkable row. With four settings, rows 0 to 3 exist
        // and the divider lands at index 3; the platform row then becomes the sixth entry.
        rows.add(rows.size - 1, EmptyEffects)
        rows.add(
            TwoLineUiItem(
                itemId = -1,
                iconId = R.drawable.ic_car,
                subtitleColor = ContextCompat.getColor(model.context, R.color.core_ui_black),
                title = model.resourceProvider.formatString(R.string.settings_vehicle_platform),
                subtitle = when (platform) {
                    // This when must cover every VehiclePlatform, so a new platform needs a label
                    // here and also in PlatformPickerAction.
                    VehiclePlatform.UNIVERSAL_PQ35 ->
                        model.resourceProvider.formatString(R.string.vehicle_platform_universal_pq35)
                    VehiclePlatform.AUDI_TT ->
                        model.resourceProvider.formatString(R.string.vehicle_platform_audi_tt)
                },
                isClickable = true,
            ),
        )
        model.itemsState.emit(rows)
    }
}
