/*
 * Describes a settings row with a title and a coloured subtitle, identified by itemId alone and
 * compared on all six fields.
 */
package settings.items

import app.listener.HashCombiner
import diff.TextFormatter
import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import hashing.ByteDecoder

class TwoLineUiItem(
    val itemId: Int,
    val iconId: Int,
    val subtitleColor: Int,
    val title: String,
    val subtitle: String,
    val isClickable: Boolean,
) : ListItem {
    /**
     * An itemId of 12 gives the id "12", so changes to text, colour or clickability keep the id,
     * and only the content comparison picks them up.
     */
    private val stableId: String = itemId.toString()

    override val id: String get() = stableId

    override val kind: ItemKind get() = ItemKinds.setting

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.isSameItem(this, other)

    override fun isSameContent(other: ListItem): Boolean {
        return if (other is TwoLineUiItem) {
            equals(other)
        } else {
            TextFormatter.isSameContent(this, other)
        }
    }

    override fun getChangePayload(other: ListItem): Any? = null

    /**
     * Checks run in the order itemId, title, subtitle, iconId, subtitleColor, isClickable, which
     * is not the constructor's parameter order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TwoLineUiItem) {
            return false
        }
        if (itemId != other.itemId) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        if (iconId != other.iconId) {
            return false
        }
        if (subtitleColor != other.subtitleColor) {
            return false
        }
        return isClickable == other.isClickable
    }

    /**
     * Folds itemId * 31 with title and then subtitle through HashCombiner.combine, then iconId and
     * subtitleColor through combineInt, each using 31. It adds isClickable's Boolean hash last,
     * which is 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
        return isClickable.hashCode() + ByteDecoder.combineInt(
            subtitleColor,
            ByteDecoder.combineInt(
                iconId,
                HashCombiner.combine(
                    HashCombiner.combine(
                        itemId.hashCode() * 31,
                        31,
                        title
                    ), 31, subtitle
                ), 31
            ), 31
        )
    }

    /**
     * The field order in this text follows equals rather than the constructor.
     */
    override fun toString(): String {
        val sb = StringBuilder("SettingsTwoLineUiItem(itemId=")
        sb.append(itemId)
        sb.append(", title=")
        sb.append(title)
        sb.append(", subtitle=")
        sb.append(subtitle)
        sb.append(", iconId=")
        sb.append(iconId)
        sb.append(", subtitleColor=")
        sb.append(subtitleColor)
        sb.append(", isClickable=")
        sb.append(this.isClickable)
        sb.append(")")
        return sb.toString()
    }
}
