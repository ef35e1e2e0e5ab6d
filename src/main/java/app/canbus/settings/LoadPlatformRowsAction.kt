package app.canbus.settings

import app.canbus.platform.VehiclePlatform
import app.prefs.AutoSwitchToParkingSensorsSetting
import app.registry.VehiclePlatformSetting
import app.ui.helpers.UiHelpers
import app.util.readBooleanPreference
import kotlinx.coroutines.CoroutineScope
import ru.cyleno.vaglauncher.R
import settings.items.CheckableUiItem
import settings.items.EmptyEffects
import settings.items.TwoLineUiItem

class LoadPlatformRowsAction(private val model: SettingsCanBusViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val platform = VehiclePlatformSetting.loadPlatform(model.settingsHolder)
        val rows: MutableList<Any> = SettingItem.entries
            .filter { it.isAvailable }
            .map { setting ->
                val checked = if (setting == SettingItem.AUTO_SHOW_PARKING_SENSORS_SCREEN) {
                    AutoSwitchToParkingSensorsSetting.readValue(model.settingsHolder).value
                } else {
                    val preferenceItem = setting.preferenceItem
                    if (preferenceItem != null) {
                        preferenceItem.readValue(model.settingsHolder).value
                    } else if (setting.key.isNotEmpty()) {
                        model.preferences.readBooleanPreference(setting.key)
                    } else {
                        false
                    }
                }
                CheckableUiItem(
                    itemId = setting.ordinal,
                    title = setting.title(model.resourceProvider),
                    iconRes = setting.iconRes,
                    isChecked = checked,
                    showSwitch = setting.showSwitch,
                    subtitle = setting.subtitle?.invoke(model.resourceProvider),
                )
            }.toMutableList()
        // Puts EmptyEffects before the last setting row. For example, 3 rows gives r0, r1,
        // EmptyEffects, r2. An empty list makes the index -1, and add throws
        // IndexOutOfBoundsException.
        rows.add(rows.size - 1, EmptyEffects)
        // The platform row goes last. Its itemId of -1 matches no SettingItem ordinal.
        rows.add(
            TwoLineUiItem(
                itemId = -1,
                iconRes = R.drawable.ic_car,
                iconColor = UiHelpers.getColor(model.resourceProvider.context, R.color.core_ui_black),
                title = model.resourceProvider.formatString(R.string.settings_vehicle_platform),
                subtitle = when (platform) {
                    VehiclePlatform.UNIVERSAL_PQ35 ->
                        model.resourceProvider.formatString(R.string.vehicle_platform_universal_pq35)
                    VehiclePlatform.AUDI_TT ->
                        model.resourceProvider.formatString(R.string.vehicle_platform_audi_tt)
                },
                isBold = true,
            ),
        )
        model.itemsState.emit(rows)
    }
}
