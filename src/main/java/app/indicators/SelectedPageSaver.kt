/*
 * Stores pageIndex in SelectedPageIndex and writes it to preferences; any Throwable is logged
 * rather than rethrown, so callers never see a failure.
 */
package app.indicators

import app.prefs.SelectedPageIndex
import ru.cyleno.vaglauncher.core.logger.Logger

internal class SelectedPageSaver(
    private val pageIndex: Int,
    private val viewModel: IndicatorsViewModel
) {
    suspend fun save() {
        try {
            SelectedPageIndex.pageIndex = pageIndex
            viewModel.preferences.write(SelectedPageIndex)
        } catch (error: Throwable) {
            Logger.e("IndicatorsViewModel", "Failed to save selected page index", error)
        }
    }
}
