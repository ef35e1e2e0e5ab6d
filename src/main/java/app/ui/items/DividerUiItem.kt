/*
 * A list row for a divider whose identity is only the id passed in. Item and content comparisons
 * are handed to TextFormatter, and it never gives a change payload.
 */
package app.ui.items

import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import diff.TextFormatter

data class DividerUiItem(
    override val id: String
) : DashboardFragment {
    override val kind: ItemKind
        get() = ItemKinds.DEFAULT

    override fun isSameItem(item: ListItem): Boolean {
        return TextFormatter.isSameItem(this, item)
    }

    override fun isSameContent(item: ListItem): Boolean {
        return TextFormatter.isSameContent(this, item)
    }

    override fun getChangePayload(item: ListItem): Any? {
        return null
    }
}
