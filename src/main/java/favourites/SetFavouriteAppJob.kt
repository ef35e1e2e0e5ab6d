/*
 * Stores the picked app's package under the slot key, then reloads the favourites.
 */
package favourites

import app.composables.PickerArgs

class SetFavouriteAppJob(
    private val viewModel: FavouriteAppsViewModel,
    private val slot: PickerArgs,
    private val position: Int
) {

    suspend operator fun invoke() {
        // An out-of-range position yields null, which is then saved.
        val selected = slot.apps.getOrNull(position)?.packageName
        viewModel.appSettingsHolder.savePref(slot.key, selected)
        viewModel.refreshFavourites()
    }
}
