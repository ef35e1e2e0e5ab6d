package app.ui2

import app.settings.wallpaper.DefaultWallpaperUiItem
import app.settings.wallpaper.WallpaperUiItem
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

class ItemsMapper(private val viewModel: SettingsWallpapersViewModel) {
    suspend fun map() {
        val settingsRepository = viewModel.settingsRepository
        // If no settings are emitted, nothing is saved and the state is left unchanged.
        val settings = settingsRepository.settings.firstOrNull() ?: return
        // The null wallpaperId is saved first. Then the default item is marked selected and every
        // custom wallpaper deselected, and other items stay as they are.
        settingsRepository.save(settings.copy(wallpaperId = null))
        viewModel.state.update { state ->
            state.copy(uiItems = state.uiItems.map { item -> when (item) {
                is DefaultWallpaperUiItem -> item.copy(isSelected = true)
                is WallpaperUiItem -> item.copy(isSelected = false)
                else -> item
            } })
        }
    }
}
