/*
 * Rebuilds the warning rows from the current update and permission state and publishes them
 * through the view model's uiState. An update row comes first only while pendingUpdateFlow holds a
 * value. The six permission rows are always added, in a fixed order that differs from their
 * numeric ids (0, 1, 3, 2, 4, 5), so the list has six or seven rows.
 */
package app.fragments

import android.provider.Settings
import app.list.ListItem
import settings.items.TwoLineUiItem
import ru.cyleno.vaglauncher.R

internal suspend fun WarningItemsLoader(viewModel: SettingsAppWarningsViewModel) {
    // The update row is built directly, not through createItem, so it is always clickable with the
    // warning icon. The permission rows come from createItem, which leaves a row clickable only
    // while its grant is missing.
    val items = buildList<ListItem> {
        // Entry shown only while an app update is available
        viewModel.appUpdateManager.pendingUpdateFlow.value?.let { update ->
            add(
                TwoLineUiItem(
                    itemId = SettingsAppWarningsViewModel.UPDATE,
                    iconId = R.drawable.ic_warning,
                    subtitleColor = viewModel.warningColor,
                    title = viewModel.resourceProvider.formatString(R.string.settings_app_warnings_update_title),
                    subtitle = viewModel.resourceProvider.formatString(
                        R.string.settings_app_warnings_update_subtitle,
                        update.versionName
                    ),
                    isClickable = true
                )
            )
        }
        val permissionsUtil = viewModel.permissionsUtil
        add(
            viewModel.createItem(
                id = SettingsAppWarningsViewModel.WRITE_SETTINGS,
                title = R.string.settings_app_warnings_write_system_settings_title,
                subtitle = R.string.settings_app_warnings_write_system_settings_subtitle,
                isChecked = Settings.System.canWrite(permissionsUtil.context)
            )
        )
        add(
            viewModel.createItem(
                id = SettingsAppWarningsViewModel.DRAW_OVER,
                title = R.string.settings_app_warnings_draw_overlays_title,
                subtitle = R.string.settings_app_warnings_draw_overlays_subtitle,
                isChecked = Settings.canDrawOverlays(permissionsUtil.context)
            )
        )
        // Only ACCESS_FINE_LOCATION decides this row, although a click requests both location
        // permissions. If just coarse location is granted, the row stays unchecked and clickable.
        add(
            viewModel.createItem(
                id = SettingsAppWarningsViewModel.LOCATION,
                title = R.string.settings_app_warnings_location_permissions_title,
                subtitle = R.string.settings_app_warnings_location_permissions_subtitle,
                isChecked = permissionsUtil.hasPermission("android.permission.ACCESS_FINE_LOCATION")
            )
        )
        add(
            viewModel.createItem(
                id = SettingsAppWarningsViewModel.NOTIFICATION,
                title = R.string.settings_app_warnings_notification_title,
                subtitle = R.string.settings_app_warnings_notification_subtitle,
                isChecked = permissionsUtil.isNotificationListenerEnabled()
            )
        )
        add(
            viewModel.createItem(
                id = SettingsAppWarningsViewModel.DEFAULT_LAUNCHER,
                title = R.string.settings_app_warnings_launcher_by_default_title,
                subtitle = R.string.settings_app_warnings_launcher_by_default_subtitle,
                isChecked = viewModel.applicationsProvider.isDefaultHome()
            )
        )
        add(
            viewModel.createItem(
                id = SettingsAppWarningsViewModel.READ_PHONE_STATE,
                title = R.string.settings_app_warnings_read_phone_state_permission_title,
                subtitle = R.string.settings_app_warnings_read_phone_state_permission_subtitle,
                isChecked = permissionsUtil.hasPermission("android.permission.READ_PHONE_STATE")
            )
        )
    }

    // copy keeps any other fields of the state. StateFlow does not notify collectors when the new
    // state equals the old one, so an unchanged list causes no redraw.
    viewModel.uiState.value = viewModel.uiState.value.copy(uiItems = items)
}
