/*
 * Saves the picked car's id as the style, clearing any custom image path, then leaves the screen.
 */
package app.carselection

import app.settings.items.CarItem

class SettingsSaver(
    private val item: CarItem,
    private val viewModel: CarSelectionViewModel
) {
    suspend fun save() {
        // Id -99 skips saving but still exits.
        if (item.carId != -99) {
            val newSettings = viewModel.appSettings.copy(style = item.carId, customCarImagePath = null)
            viewModel.appSettingsHolder.saveSettings(newSettings)
        }
        viewModel.router.exit()
    }
}
