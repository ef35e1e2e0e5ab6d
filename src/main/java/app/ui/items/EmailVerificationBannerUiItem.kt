/*
 * A list row for an email verification banner with text, hint, action text and an enabled flag for
 * the action. Its id is the fixed string "email_verification", so every instance has the same id
 * whatever its text. Comparisons go to TextFormatter, and there is no change payload.
 */
package app.ui.items

import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import diff.TextFormatter

data class EmailVerificationBannerUiItem(
    val text: String,
    val hint: String,
    val actionText: String,
    val actionEnabled: Boolean,
) : DashboardFragment {
    override val id: String
        get() = "email_verification"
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
