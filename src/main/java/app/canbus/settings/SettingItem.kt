package app.canbus.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.coroutine.BooleanPreferenceItem
import app.prefs.AutoSwitchToParkingSensorsSetting
import app.prefs.SendTrackInfoToDashboardSetting
import app.resources.StringResources
import ru.cyleno.vaglauncher.R

/**
 * The switches of the CAN bus settings screen; a row's itemId is the ordinal, which
 * ApplySettingAction indexes back. Each value lives where its reader looks for it: a typed
 * [preferenceItem] in PagesConfig, or a plain [key] in the settings store (the trace recorder's
 * collector filters on "prefs.write_can_bus_data").
 */
enum class SettingItem(
    @StringRes private val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val preferenceItem: BooleanPreferenceItem? = null,
    val key: String = "",
    val subtitle: ((StringResources) -> String)? = null,
) {
    /** Read by the indicators screen: reverse gear opens the parking sensors. */
    AUTO_SHOW_PARKING_SENSORS_SCREEN(
        R.string.settings_can_auto_show_parking_sensors,
        R.drawable.ic_settings_item,
        AutoSwitchToParkingSensorsSetting.INSTANCE,
    ),

    /** A paid option, read by the CAN service's cluster feed; switching it on is checked. */
    SEND_TRACK_INFO_TO_DASHBOARD(
        R.string.settings_send_trace_to_dashboard_title,
        R.drawable.ic_settings_item,
        SendTrackInfoToDashboardSetting.INSTANCE,
        subtitle = { it.formatString(R.string.settings_send_trace_to_dashboard_description) },
    ),

    /** Starts and stops the CAN trace recording through CanTraceController. */
    WRITE_CAN_DATA(
        R.string.settings_can_write_can_data,
        R.drawable.ic_settings_item,
        key = "prefs.write_can_bus_data",
    ),
    ;

    fun title(resources: StringResources): String = resources.formatString(titleRes)
}
