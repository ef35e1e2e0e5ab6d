package app.settings.items

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem

/**
 * One car of the style screen: its picture, its brand's accent colour, its name and whether it is
 * the stored style. [carId] is the style number the settings store keeps under "prefs.style", from
 * which it picks the brand theme.
 */
data class CarItem(
    val carId: Int,
    @DrawableRes val imageRes: Int,
    @ColorInt val accentColor: Int,
    val name: String,
    val isSelected: Boolean,
) : ListItem {
    override val id: String get() = "car_$carId"

    override val kind: ItemKind get() = ItemKinds.setting

    /** Same-type rows compare every field, so a change of the selection rebinds the row. */
    override fun isSameContent(other: ListItem): Boolean = this == other
}
