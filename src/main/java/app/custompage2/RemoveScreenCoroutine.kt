/*
 * Deletes the stored page, records the deletion, then removes its row from the shown list.
 */
package app.custompage2

import settings.items.CustomPageUiItem
import kotlinx.coroutines.flow.update

internal suspend fun SettingsSelectScreensViewModel.runRemoveScreen(screen: CustomPageUiItem) {
    deleteCustomPageUseCase.get().deletePage(screen.pageId)
    analyticsManager.get().track(CustomPageDeleted)
    // The filter compares by identity, so only this exact item instance is dropped, not equal
    // copies.
    screenState.update { screenState ->
        SettingsSelectScreensState(
            screenState.items.filter { it !== screen }
        )
    }
}
