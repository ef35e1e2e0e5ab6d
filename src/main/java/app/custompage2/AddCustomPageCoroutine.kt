/*
 * Creates a stored custom page with a numbered default title, reports the creation to analytics,
 * then appends the new page to the shown list as a checked, draggable row.
 */
package app.custompage2

import settings.items.CustomPageUiItem
import kotlinx.coroutines.flow.update
import ru.cyleno.vaglauncher.R

internal suspend fun SettingsSelectScreensViewModel.runAddCustomPage(panelCount: Int) {
    val existingPages = customPageRepository.get().loadAllPages()
    // The number is the page count plus one: with two stored pages the title is formatted with 3.
    val nextIndex = existingPages.size + 1
    val defaultTitle = resourceProvider.get()
        .formatString(R.string.custom_page_default_title, nextIndex)
    val page = customPageRepository.get().createPage(defaultTitle, panelCount)

    analyticsManager.get().track(CustomPageCreated(panelCount))

    screenState.update { state ->
        SettingsSelectScreensState(
            items = state.items + CustomPageUiItem(
                pageId = page.id,
                title = page.title,
                iconId = R.drawable.ic_screen_grid_44dp,
                isDraggable = true,
                isChecked = true
            )
        )
    }
}
