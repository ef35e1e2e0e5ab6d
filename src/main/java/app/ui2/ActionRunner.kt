package app.ui2

import app.settings.wallpaper.SettingsWallpaperUiItem

/**
 * Suspends until applyWallpaper finishes. EventHandler kind 0 runs it under WallpaperErrorHandler.
 */
class ActionRunner(private val viewModel: SettingsWallpapersViewModel, private val item: SettingsWallpaperUiItem) {
    suspend fun run() {
        viewModel.applyWallpaper(item)
    }
}
