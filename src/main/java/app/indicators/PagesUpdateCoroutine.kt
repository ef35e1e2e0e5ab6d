/*
 * Pushes new pages through the adapter's differ; the selection step runs only after the differ has
 * committed them.
 */
package app.indicators

import app.pages.PageInfo

// Submits the new pages to the adapter together with the page selection action
class PagesUpdateCoroutine(
    private val fragment: IndicatorsFragment,
    private val pagesAdapter: PagesAdapter,
) {
    suspend fun invokeSuspend(pages: List<PageInfo>) {
        // The old list and selected index are captured before the submit, so the selection step
        // can compare them with the new pages.
        val localPagesInfo = fragment.pagesList
        val initialPageIndex = fragment.viewModel.screenState.value.selectedPage
        val selectionAction = PageSelectionAction(
            fragment,
            localPagesInfo,
            pagesAdapter,
            pages,
            initialPageIndex
        )
        pagesAdapter.differ.submitList(
            pages,
            Runnable { selectionAction() }
        )
    }
}
