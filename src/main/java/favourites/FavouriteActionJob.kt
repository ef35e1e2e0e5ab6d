/*
 * Carries out one chosen favourite action against the view model, then reloads the favourites so
 * the list reflects the change.
 */
package favourites

import model.ActionOption

class FavouriteActionJob(
    private val option: ActionOption,
    private val viewModel: FavouriteAppsViewModel,
    private val action: ActionEntry
) {

    suspend operator fun invoke() {
        val packageName = action.key
        // Ids match the dialog's options; any other id changes nothing but still refreshes.
        when (option.id) {
            2 -> {
                viewModel.setShowAppIcon(packageName, true)
            }

            1 -> {
                viewModel.setShowAppIcon(packageName, false)
            }

            0 -> {
                viewModel.appSettingsHolder.savePref(packageName, null)
            }
        }
        viewModel.refreshFavourites()
    }
}
