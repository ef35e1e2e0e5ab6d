package app.ui.items

import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import app.text.TextFormatter

/**
 * Identity comes from the id the caller passes in. Title and value are display data, and
 * getPayload always returns null.
 */
data class ProfileInfoUiItem(
    override val id: String,
    val title: String,
    val value: String
) : DashboardFragment {
    override val kind: ItemKind
        get() = ItemKinds.DEFAULT

    override fun isVisibleIn(item: ListItem): Boolean {
        return TextFormatter.isVisibleIn(this, item)
    }

    override fun isEnabledIn(item: ListItem): Boolean {
        return TextFormatter.isEnabledIn(this, item)
    }

    override fun getPayload(item: ListItem): Any? {
        return null
    }
}
