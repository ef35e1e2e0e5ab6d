/*
 * Forwards a tapped item to the view model, casting it by kind: 0 for titles, otherwise checkable.
 */
package settings.ui

import settings.items.CheckableUiItem
import settings.items.TitleUiItem

class SettingsItemHandler(private val kind: Int, private val fragment: SettingsFragment) :
    (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> fragment.viewModel.onItemClick(value as TitleUiItem)
            else -> fragment.viewModel.onItemClick(value as CheckableUiItem)
        }
    }
}
