package app.settings.wallpaper

import android.net.Uri
import app.list.ItemKind
import app.list.ListItem
import app.util.TextFormatter

data class SettingsWallpaperUiItem(
    override val id: String,
    val fileUri: Uri,
    val isPaid: Boolean,
    val isSelected: Boolean
) : ListItem {
    /**
     * Kind kept separate from SettingsDefaultWallpaperUiItem so the list treats them as different
     * rows.
     */
    override val type: ItemKind = com.google.gson.internal.b_2(18)

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.areItemsTheSame(this, other)

    /**
     * Data class equality covers fileUri, isPaid and isSelected, and the null payload means a full
     * rebind.
     */
    override fun areContentsTheSame(other: ListItem): Boolean = this == other

    override fun getChangePayload(other: ListItem): Any? = null
}
