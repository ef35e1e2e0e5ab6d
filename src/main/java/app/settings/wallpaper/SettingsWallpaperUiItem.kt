/*
 * List row for one wallpaper file; content compares all four properties by data-class equality, so
 * a change in uri, paid flag or selection marks the row changed, with no payload.
 */
package app.settings.wallpaper

import android.net.Uri
import app.list.ItemKind
import app.list.ListItem
import diff.TextFormatter

data class SettingsWallpaperUiItem(
    override val id: String,
    val fileUri: Uri,
    val isPaid: Boolean,
    val isSelected: Boolean
) : ListItem {
    override val kind: ItemKind = ItemKind(18)

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.isSameItem(this, other)

    override fun isSameContent(other: ListItem): Boolean = this == other

    override fun getChangePayload(other: ListItem): Any? = null
}
