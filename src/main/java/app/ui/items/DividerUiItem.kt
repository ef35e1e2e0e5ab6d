package app.ui.items

import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import app.text.TextFormatter

/**
 * A divider holds only its id. Visibility and enablement come from TextFormatter, and the payload
 * is always null.
 */
data class DividerUiItem(
    override val id: String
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
