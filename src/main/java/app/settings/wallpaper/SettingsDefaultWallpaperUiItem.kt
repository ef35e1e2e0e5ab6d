/*
 * List row for the default wallpaper choice; content matches by data-class equality over selection
 * and id, with no change payload.
 */
package app.settings.wallpaper

import app.list.ItemKind
import app.list.ListItem
import diff.TextFormatter

data class SettingsDefaultWallpaperUiItem(
    val isSelected: Boolean,
    override val id: String
) : ListItem {
    override val kind: ItemKind = ItemKind(17)

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.isSameItem(this, other)

    override fun isSameContent(other: ListItem): Boolean = other == this

    override fun getChangePayload(other: ListItem): Any? = null
}
