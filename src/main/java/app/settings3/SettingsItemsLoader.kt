/*
 * Builds the settings root list from SettingItem.items and publishes it into the view model's
 * settingsState. load asks vinCodeHelper once whether the refuel feature applies. It drops hidden
 * entries, and also the refuel entry when the feature does not apply. It then maps each remaining
 * entry to a row whose id is its ordinal and swaps the new list into a copy of the current state.
 */
package app.settings3

import androidx.core.content.ContextCompat
import dto.CheckState as FeatureKind
import ru.cyleno.vaglauncher.R
import settings.items.TitleUiItem
import settings.items.TwoLineUiItem

class SettingsItemsLoader(private val viewModel: SettingsViewModel) {

    suspend fun load() {
        // Computed once per load, before the filters, so every entry in this pass sees the same
        // answer.
        val isRefuelRecognizable = viewModel.vinCodeHelper.processEvent(FeatureKind.REFUEL)

        val items = SettingItem.items
            .filter {
                it.visible
            }
            .filter {
                it != SettingItem.REFUEL_STATISTICS || isRefuelRecognizable
            }
            .map { item ->
                val itemId = item.ordinal
                val title = item.titleOf(viewModel.resourceProvider)

                // The click handler finds the entry again through SettingItem.items[itemId], so
                // these ordinal ids match only while that list holds each entry at its ordinal.
                when (item) {
                    SettingItem.REFUEL_STATISTICS -> {
                        // The refuel entry is a two-line row with an empty second line and a black
                        // tint; every other entry is a title row.
                        TwoLineUiItem(
                            itemId,
                            item.iconId,
                            ContextCompat.getColor(
                                viewModel.deviceInfoProvider.context,
                                R.color.core_ui_black
                            ),
                            title,
                            "",
                            false
                        )
                    }

                    else -> {
                        TitleUiItem(
                            itemId = itemId,
                            title = title,
                            iconId = item.iconId,
                        )
                    }
                }
            }
            .toMutableList()

        // Each load replaces the whole list, so the last load to finish decides what the screen
        // shows.
        viewModel.settingsState.value = viewModel.settingsState.value
            .copy(
                settingsItems = items
            )
    }
}
