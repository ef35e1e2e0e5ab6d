/*
 * Builds the whole settings list and publishes it to the view model's screen state. Link titles
 * come first, then one divider, then one checkable row for each toggle. Each toggle's state is
 * read from its preference item if present, otherwise from the key-based store, otherwise from its
 * default.
 */
package settings.ui

import app.list.ListItem
import kotlinx.coroutines.CoroutineScope
import settings.items.CheckableUiItem
import settings.items.DividerUiItem
import settings.items.TitleUiItem

internal class LoadSettingsItemsCoroutine(
    private val viewModel: SettingsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resultItems = buildList<ListItem> {
            for (link in SettingsLink.entries) {
                val index = link.ordinal
                val formatted = viewModel.resourceProvider.formatString(link.titleRes)
                add(TitleUiItem(itemId = index, title = formatted, iconId = link.iconRes, iconTintColorId = link.iconTint))
            }
            add(DividerUiItem)
            for (setting in SettingsToggle.entries) {
                val state = setting.preference
                val key = setting.key
                val storedValue: Boolean? = if (state != null) {
                    viewModel.preferences.read(state).getBooleanValue()
                } else if (key != null && !key.isBlank()) {
                    viewModel.appSettingsHolder.readBoolean(key, setting.defaultValue)
                } else {
                    setting.defaultValue
                }
                // A null read from the preference item falls back to the toggle's default value.
                val isChecked = storedValue ?: setting.defaultValue
                // The snowfall switch is listed only when the snowfall controller reports true.
                if (setting != SettingsToggle.SHOW_SNOWFALL ||
                    viewModel.snowfallController.shouldShowSnowfall(true)
                ) {
                    // itemId is the enum ordinal, not the row's position in the list. So when the
                    // snowfall row is skipped, clicks still map back to the right entry in
                    // SettingsToggle.entries.
                    add(
                        CheckableUiItem(
                            itemId = setting.ordinal,
                            title = viewModel.resourceProvider.formatString(setting.titleRes),
                            iconId = setting.iconRes,
                            isChecked = isChecked,
                            description = null
                        )
                    )
                }
            }
        }
        // Setting a new state object is what makes the fragment's collector redraw with this list.
        viewModel.uiState.value = viewModel.uiState.value.copy(uiItems = resultItems)
    }
}
