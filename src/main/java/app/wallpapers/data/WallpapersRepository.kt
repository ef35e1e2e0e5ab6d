package app.wallpapers.data

import android.net.Uri
import app.list.ListItem
import app.settings.wallpaper.SettingsDefaultWallpaperUiItem
import app.settings.wallpaper.SettingsWallpaperUiItem
import app.settings5.SettingsStore
import app.update2.UpdateSourceUrl
import java.net.URI
import launcher.api.LauncherApi

/**
 * The wallpapers of the launcher service, as the rows of the wallpapers screen. The chosen one is
 * the background MainActivity shows (custom_bg_image_uri), so a row is selected when its picture
 * is the stored background, and the bundled picture's row when none is stored.
 */
class WallpapersRepository(
    private val api: LauncherApi,
    private val settingsStore: SettingsStore,
) {
    suspend fun fetch(): List<ListItem> {
        val wallpapers = api.getWallpapers()
        val current = settingsStore.loadSettings().customBgUri
        // A file name is resolved against the service host; an absolute address stays as it is.
        val base = URI(UpdateSourceUrl.base)
        val items = wallpapers.map { dto ->
            val uri = base.resolve(dto.filename).toString()
            SettingsWallpaperUiItem(dto.id, Uri.parse(uri), dto.requireBuy, uri == current)
        }
        return listOf(SettingsDefaultWallpaperUiItem(current.isNullOrBlank(), DEFAULT_ID)) + items
    }

    companion object {
        const val DEFAULT_ID = "default"
    }
}
