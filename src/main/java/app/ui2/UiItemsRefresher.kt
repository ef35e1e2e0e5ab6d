/*
 * Marks the state as loading, fetches wallpapers on the IO dispatcher, then replaces the items and
 * clears both flags. If the fetch throws, isLoading stays true.
 */
package app.ui2

import app.wallpapers.data.FetchWallpapers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class UiItemsRefresher(private val viewModel: SettingsWallpapersViewModel) {
    suspend fun refresh() {
        viewModel.state.update { it.copy(isLoading = true, isError = false) }
        val fetchedWallpapers = withContext(Dispatchers.IO,
            FetchWallpapers(viewModel.wallpapersRepository))
        viewModel.state.update { it.copy(uiItems = fetchedWallpapers, isLoading = false, isError = false) }
    }
}
