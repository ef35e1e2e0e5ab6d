/*
 * Screen loading runs on the IO dispatcher and the rest on the caller's context; the selected
 * index is stored before the page list is published.
 */
package app.indicators

import app.pages.PageInfo
import app.prefs.SelectedPageIndex
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

// Loads the pages, clamps the saved page index to them and publishes both to the view model
class SelectPageCoroutine(private val viewModel: IndicatorsViewModel) {
    suspend fun invokeSuspend() {
        val pageList = withContext(viewModel.dispatchers.io) {
            viewModel.loadShownScreens()
        }

        // Keeps screens whose flag is true and enabled is false, dropping names that PageInfo.of
        // can't map.
        val pageInfoList = pageList
            .filter { screen -> screen.flag && !screen.enabled }
            .mapNotNull { screen -> PageInfo.of(screen.name) }

        val result = runCatching {
            SelectedPageIndex.awaitValue(viewModel.preferences)
        }
        // If reading the preference throws, the current index is kept.
        val savedPage = result.getOrDefault(viewModel.screenState.value.selectedPage)
        // Example: with four pages, a saved 7 gives 3 and a saved -2 gives 0; with no pages the
        // result is 0.
        val selectedPage = when {
            pageInfoList.isEmpty() -> 0
            savedPage < 0 -> 0
            savedPage > pageInfoList.lastIndex -> pageInfoList.lastIndex
            else -> savedPage
        }

        viewModel.screenState.value = viewModel.screenState.value.copy(selectedPage = selectedPage)
        viewModel.pages.update { pageInfoList }
    }
}
