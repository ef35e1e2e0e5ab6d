/*
 * Reloads the favourites through the view model when invoked.
 */
package favourites

class RefreshFavouritesJob(
    private val viewModel: FavouriteAppsViewModel
) {

    suspend operator fun invoke() {
        viewModel.refreshFavourites()
    }
}
