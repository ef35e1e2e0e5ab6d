package home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the home pages, so a change made in the screen selection shows on return; built as
 * screens/ClickDispatcher's last kind builds it (ClickDispatcher.kt:285).
 */
class HomeRefreshJob(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
