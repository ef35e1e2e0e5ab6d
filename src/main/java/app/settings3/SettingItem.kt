package app.settings3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources.StringResources
import ru.cyleno.vaglauncher.R

/**
 * The entries of the settings root, in the order shown. A row's itemId is its entry's ordinal and
 * [SettingsViewModel.onItemClick] looks it up again in [items], so the order here is the order of
 * the list. The launcher and auto-start entries have no row action ([SettingsViewModel] lists them
 * with an empty branch) and are not shown.
 */
enum class SettingItem(
    @StringRes val labelId: Int,
    @DrawableRes val iconId: Int,
    val visible: Boolean = true,
) {
    SETTINGS(R.string.settings_root_system, R.drawable.ic_settings_item),
    THEME_SETTINGS(R.string.settings_ui, R.drawable.ic_settings_item),
    SETTINGS_INFO(R.string.settings_root_info, R.drawable.ic_settings_item),
    SETTINGS_MINI_FIS(R.string.settings_root_evverio, R.drawable.ic_settings_item),
    SETTINGS_CAN_BUS(R.string.settings_root_can_bus, R.drawable.ic_settings_item),
    SETTINGS_APPLICATION_WARNINGS(R.string.settings_app_warnings_title, R.drawable.ic_settings_item),
    SWITCH_LONG_CLICK(R.string.settings_root_account, R.drawable.ic_settings_item),
    SETTINGS_USB(R.string.settings_root_usb, R.drawable.ic_settings_item),
    SETTINGS_CAR_INFO(R.string.settings_root_car_info, R.drawable.ic_settings_item),
    SETTINGS_CONTACTS(R.string.settings_contacts_title, R.drawable.ic_settings_item),
    REFRESH_APPS(R.string.settings_root_refresh_apps, R.drawable.ic_settings_item),
    REFUEL_STATISTICS(R.string.settings_root_refuel_statistics, R.drawable.ic_settings_item),
    SETTINGS_LOG_FILES(R.string.settings_root_log_files, R.drawable.ic_settings_item),
    SNIFFER(R.string.settings_root_sniffer, R.drawable.ic_settings_item),
    LAUNCHER(R.string.settings_root_launcher, R.drawable.ic_settings_item, visible = false),
    AUTO_START(R.string.settings_root_auto_start, R.drawable.ic_settings_item, visible = false);

    fun titleOf(resources: StringResources): String = resources.getString(labelId)

    companion object {
        /** Indexed by a row's itemId. */
        val items: List<SettingItem> = entries
    }
}
