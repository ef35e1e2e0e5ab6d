package app.ui4

import common.TextFormatter
import items.ItemKind
import items.ItemKinds
import items.ListItem

data class ApplicationUiItem(
    val packageName: String,
    val appName: String,
) : ListItem {
    /**
     * The package name is the identity, so two entries for the same package count as the same
     * item.
     */
    override val id: String = packageName
    override val kind: ItemKind
        get() = ItemKinds.APPLICATION

    override fun areItemsTheSame(other: ListItem): Boolean =
        TextFormatter.areItemsTheSame(this, other)

    override fun areContentsTheSame(other: ListItem): Boolean = when {
        // Data-class equality compares both packageName and appName.
        other is ApplicationUiItem -> this == other
        else -> TextFormatter.areContentsTheSame(this, other)
    }

    override fun getChangePayload(other: ListItem): Any? = null
}
