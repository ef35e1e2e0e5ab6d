/*
 * A list row showing one title and value pair under an id chosen by the caller. Sameness checks
 * are handed to TextFormatter, and getChangePayload always returns null, so no partial update is
 * offered.
 */
package app.ui.items

import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import diff.TextFormatter

data class ProfileInfoUiItem(
    override val id: String,
    val title: String,
    val value: String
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
