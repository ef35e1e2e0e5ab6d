package app.custompage2

import app.report.ReportUtils
import settings.items.CustomPageUiItem
import kotlinx.coroutines.flow.update

internal suspend fun SettingsSelectScreensViewModel.runRemoveScreen(screen: CustomPageUiItem) {
    deleteCustomPageUseCase.get().deletePage(screen.pageId)
    analyticsManager.get().track(ReportUtils())
    screenState.update { screenState ->
        SettingsSelectScreensState(
            screenState.items.filter { it !== screen }
        )
    }
}
