package app.ui.items

import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import app.text.TextFormatter

data class EmailVerificationBannerUiItem(
    val text: String,
    val hint: String,
    val actionText: String,
    val actionEnabled: Boolean,
) : DashboardFragment {
    /**
     * The id is fixed, so every banner shares it. Equality and hashCode still compare all four
     * constructor fields.
     */
    override val id: String
        get() = "email_verification"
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
