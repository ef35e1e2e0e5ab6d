package app.wallpapers.data

import app.list.ListItem
import kotlinx.coroutines.CoroutineScope

/** The fetch UiItemsRefresher runs on the io dispatcher. */
class FetchWallpapers(private val repository: WallpapersRepository) : suspend (CoroutineScope) -> List<ListItem> {
    override suspend fun invoke(scope: CoroutineScope): List<ListItem> = repository.fetch()
}
