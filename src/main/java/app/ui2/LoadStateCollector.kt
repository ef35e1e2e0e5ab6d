/*
 * Shows an error, a loading message or the item list for each state. isError is checked first, so
 * a state that is both failed and loading shows the error.
 */
package app.ui2

import ru.cyleno.vaglauncher.R

class LoadStateCollector(private val c: WallpapersFragment) {
    fun invoke(c2: WallpaperState) {
        when {
            c2.isError -> {
                val message = c.getString(R.string.settings_load_wallpapers_error)
                c.showError(message)
            }
            c2.isLoading -> {
                val message = c.getString(R.string.settings_loading_wallpapers)
                c.showMessage(message)
            }
            else -> c.showItems(c2.uiItems)
        }
    }
}
