/*
 * Routes row clicks to viewModel.onItemClicked; kind 0 casts the item to TwoLineUiItem, and any
 * other kind casts it to CheckableUiItem.
 */
package app.canbus.settings

import settings.items.CheckableUiItem
import settings.items.TwoLineUiItem

class ActionInvoker(
    val owner: VehicleSettingsFragment,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (kind) {
            0 -> owner.viewModel.onItemClicked(item as TwoLineUiItem)
            else -> owner.viewModel.onItemClicked(item as CheckableUiItem)
        }
    }
}
