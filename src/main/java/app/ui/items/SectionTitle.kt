/*
 * A list row for a section heading whose id is its text, fixed at construction, so two titles with
 * the same text share an id. Comparisons go to TextFormatter, and there is never a change payload.
 */
package app.ui.items

import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import diff.TextFormatter

data class SectionTitle(
    val text: String
) : DashboardFragment {
    override val id: String = text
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
