package app.ui2

import app.settings.wallpaper.SettingsDefaultWallpaperUiItem
import app.settings.wallpaper.SettingsWallpaperUiItem
import kotlinx.coroutines.flow.update

class ItemsMapper(private val viewModel: SettingsWallpapersViewModel) {
    suspend fun map() {
        val settingsRepository = viewModel.settingsRepository
        val settings = settingsRepository.loadSettings()
        // The null background (the one MainActivity reads) is saved first. Then the default item
        // is marked selected and every custom wallpaper deselected, and other items stay as they are.
        settingsRepository.saveSettings(settings.copy(customBgUri = null))
        viewModel.state.update { state ->
            state.copy(uiItems = state.uiItems.map { item -> when (item) {
                is SettingsDefaultWallpaperUiItem -> item.copy(isSelected = true)
                is SettingsWallpaperUiItem -> item.copy(isSelected = false)
                else -> item
            } })
        }
    }
}
