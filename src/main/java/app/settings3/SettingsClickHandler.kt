/*
 * Forwards a clicked settings row to the view model's onItemClick overload chosen by kind: 0
 * title, 1 checkable, anything else two-line. A row of another type throws ClassCastException.
 */
package app.settings3

import settings.items.CheckableUiItem
import settings.items.TitleUiItem
import settings.items.TwoLineUiItem

class SettingsClickHandler(
    private val owner: SettingsFragment,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(o: Any) {
        when (kind) {
            0 -> owner.viewModel.onItemClick(o as TitleUiItem)
            1 -> owner.viewModel.onItemClick(o as CheckableUiItem)
            else -> owner.viewModel.onItemClick(o as TwoLineUiItem)
        }
    }
}
