package app.ui.items

import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import app.text.TextFormatter

data class SectionTitle(
    val text: String
) : DashboardFragment {
    /**
     * The title text is also the id, so two sections with the same text share one id.
     */
    override val id: String = text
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
