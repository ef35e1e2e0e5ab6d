/*
 * A predicate over an item, its list and its position: mode 0 matches CarInfoAbilitiesUiItem, mode
 * 1 matches CarInfoUiItem, and any other mode matches nothing.
 */
package app.settings2

import kotlin.jvm.internal.Lambda
import settings.items.CarInfoAbilitiesUiItem
import settings.items.CarInfoUiItem

class ItemTypeMatcher(
    arity: Int,
    private val mode: Int
) : Lambda<Boolean>(arity), (Any?, List<Any?>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return when (mode) {
            0 -> item is CarInfoAbilitiesUiItem
            1 -> item is CarInfoUiItem
            else -> false
        }
    }
}
