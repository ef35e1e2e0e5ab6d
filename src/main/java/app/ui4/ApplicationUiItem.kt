/*
 * A list row for an application, keyed by packageName. Identity checks go to TextFormatter, and
 * content equality uses data-class equals when the other item is also an ApplicationUiItem.
 */
package app.ui4

import diff.TextFormatter
import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem

data class ApplicationUiItem(
    val packageName: String,
    val appName: String,
) : ListItem {
    override val id: String = packageName
    override val kind: ItemKind
        get() = ItemKinds.APPLICATION

    override fun isSameItem(other: ListItem): Boolean =
        TextFormatter.isSameItem(this, other)

    override fun isSameContent(other: ListItem): Boolean = when {
        other is ApplicationUiItem -> this == other
        else -> TextFormatter.isSameContent(this, other)
    }

    override fun getChangePayload(other: ListItem): Any? = null
}
