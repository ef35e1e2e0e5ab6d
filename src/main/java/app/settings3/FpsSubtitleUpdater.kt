/*
 * Rewrites the settings state so that every two-line row shows the latest frame counts, leaving
 * other rows as they are. It is called as a suspend function with each FrameFlowInfo.
 */
package app.settings3

import app.lights.FrameFlowInfo
import kotlinx.coroutines.flow.update
import settings.items.TwoLineUiItem

class FpsSubtitleUpdater(

    private val viewModel: SettingsViewModel

) : suspend (FrameFlowInfo) -> Unit {

    override suspend fun invoke(fpsStats: FrameFlowInfo) {

        // update may rerun this lambda if another writer changed the state meanwhile, so the new
        // list is always built from current.
        viewModel.settingsState.update { current ->

            SettingsRootScreenState(
                settingsItems = current.settingsItems.map { item ->

                    if (item !is TwoLineUiItem) item else {

                        val s = " fps"

                        val l = fpsStats.successFramesCount

                        // Only the subtitle changes; e.g. 58 successful and 2 failed frames give
                        // "Success: 58 fps\nError: 2 fps".
                        TwoLineUiItem(
                            itemId = item.itemId,
                            iconId = item.iconId,
                            subtitleColor = item.subtitleColor,
                            title = item.title,
                            subtitle = "Success: ${l}${s}\nError: ${fpsStats.errorFramesCount}${s}",
                            isClickable = item.isClickable
                        )
                    }
                }
            )
        }
    }
}
