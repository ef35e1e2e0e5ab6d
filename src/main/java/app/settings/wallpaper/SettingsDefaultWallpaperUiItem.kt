package app.settings.wallpaper

import app.list.ItemKind
import app.list.ListItem
import app.util.TextFormatter

data class SettingsDefaultWallpaperUiItem(
    val isSelected: Boolean,
    override val id: String
) : ListItem {
    /**
     * Kind kept separate from SettingsWallpaperUiItem so the list treats them as different rows.
     */
    override val type: ItemKind = com.google.gson.internal.b_2(17)

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.areItemsTheSame(this, other)

    /**
     * Any field change, including isSelected, counts as changed content, and the null payload
     * means a full rebind.
     */
    override fun areContentsTheSame(other: ListItem): Boolean = other == this

    override fun getChangePayload(other: ListItem): Any? = null
}
