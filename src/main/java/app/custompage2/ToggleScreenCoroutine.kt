/*
 * Flips the checked flag of one custom-page row by putting a changed copy at the same position.
 */
package app.custompage2

import settings.items.CustomPageUiItem
import kotlinx.coroutines.flow.update

internal suspend fun SettingsSelectScreensViewModel.runToggleScreen(screen: CustomPageUiItem) {
    screenState.update { screenState ->
        val items = screenState.items.toMutableList()
        // indexOf matches by equality, so the first equal row is the one replaced.
        val index = items.indexOf(screen)
        // This returns from the whole function, so update writes nothing when the row is missing.
        if (index < 0 || index >= items.size) return

        items[index] = CustomPageUiItem(screen.pageId, screen.title, screen.iconId, !screen.isChecked, screen.isDraggable)
        SettingsSelectScreensState(items)
    }
}
