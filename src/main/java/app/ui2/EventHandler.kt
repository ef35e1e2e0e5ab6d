package app.ui2

import androidx.lifecycle.viewModelScope
import app.settings.wallpaper.SettingsDefaultWallpaperUiItem
import app.settings.wallpaper.SettingsWallpaperUiItem
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

/**
 * Kind 0 takes SettingsWallpaperUiItem clicks and any other kind takes SettingsDefaultWallpaperUiItem. The wrong
 * argument type throws ClassCastException.
 */
class EventHandler(val c: WallpapersFragment, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = arg1 as SettingsWallpaperUiItem
                val viewModel = c.viewModel
                // Clicking the item that is already selected does nothing.
                if (!item.isSelected) {
                    // Failures here go to WallpaperErrorHandler. The default-wallpaper branch
                    // below has no such handler.
                    viewModel.viewModelScope.launch(WallpaperErrorHandler(viewModel, 1)) {
                        ActionRunner(viewModel, item).run()
                    }
                }
            }
            else -> {
                val item = arg1 as SettingsDefaultWallpaperUiItem
                val viewModel = c.viewModel
                if (!item.isSelected) {
                    viewModel.viewModelScope.launch {
                        ItemsMapper(viewModel).map()
                    }
                }
            }
        }
        return Unit
    }
}
