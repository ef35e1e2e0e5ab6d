/*
 * Copies a stored favorite_app_music package name into the UI state's packageName; a null reading
 * leaves the state untouched.
 */
package app.ui.actions

class FavoriteMusicLoader(
    private val viewModel: MediaInfoViewModel,
) {
    suspend fun load() {
        viewModel.applicationSettingsHolder.readString("favorite_app_music")?.let { pkg ->
            viewModel.uiState.value = viewModel.uiState.value.copy(packageName = pkg)
        }
    }
}
