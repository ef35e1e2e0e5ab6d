/*
 * Flips the checked flag of one checkable row, copying every other field into a new item at the
 * same index.
 */
package app.custompage2

import settings.items.CheckableUiItem
import kotlinx.coroutines.flow.update

internal suspend fun SettingsSelectScreensViewModel.runToggleScreenDetailed(
    screen: CheckableUiItem
) {
    screenState.update { screenState ->
        val items = screenState.items.toMutableList()
        // indexOf matches by equality, so the first row equal to the given item is the one
        // replaced.
        val index = items.indexOf(screen)
        // The return leaves the whole function, so update writes no new state when the row is
        // gone.
        if (index < 0 || index >= items.size) return

        items[index] = CheckableUiItem(
            itemId = screen.itemId,
            title = screen.title,
            iconId = screen.iconId,
            isDraggable = screen.isDraggable,
            isClickable = screen.isClickable,
            isPaid = screen.isPaid,
            description = screen.description,
            isChecked = !screen.isChecked
        )

        // A new state object is emitted even though only one row changed.
        SettingsSelectScreensState(items)
    }
}
