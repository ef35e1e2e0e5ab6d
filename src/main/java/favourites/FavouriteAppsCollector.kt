/*
 * Ignores the given list and reloads favourites through the view model.
 */
package favourites

class FavouriteAppsCollector(private val viewModel: FavouriteAppsViewModel) {
    suspend fun collect(list: List<Any>) {
        viewModel.loadFavourites()
    }
}
