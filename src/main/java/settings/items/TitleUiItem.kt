/*
 * Describes a title row in a settings list with optional click, text colour and icon tint
 * settings. Its id is the decimal text of its own hashCode, so changing any field produces a new
 * id. Same-type content checks use equals, and other types go to TextFormatter.isSameContent.
 */
package settings.items

import app.listener.HashCombiner
import diff.TextFormatter
import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import ru.cyleno.vaglauncher.R
import hashing.ByteDecoder

/**
 * textColorId defaults to R.color.core_ui_black, and iconTintColorId defaults to whatever
 * textColorId ends up being, so passing only a text colour tints the icon the same.
 */
class TitleUiItem(
    val itemId: Int,
    val title: String,
    val iconId: Int,
    val isClickable: Boolean = true,
    val textColorId: Int = R.color.core_ui_black,
    val iconTintColorId: Int = textColorId,
) : ListItem {
    // Derived from the content hash once all properties are set.
    private val stableId: String = hashCode().toString()

    override val id: String get() = stableId

    override val kind: ItemKind get() = ItemKinds.setting

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.isSameItem(this, other)

    override fun isSameContent(other: ListItem): Boolean {
        return if (other is TitleUiItem) {
            equals(other)
        } else {
            TextFormatter.isSameContent(this, other)
        }
    }

    override fun getChangePayload(other: ListItem): Any? = null

    /**
     * The identity test wraps the field checks, and the six fields are compared in declaration
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is TitleUiItem) {
                return false
            }
            if (itemId != other.itemId) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (iconId != other.iconId) {
                return false
            }
            if (isClickable != other.isClickable) {
                return false
            }
            if (textColorId != other.textColorId) {
                return false
            }
            return iconTintColorId == other.iconTintColorId
        }
        return true
    }

    /**
     * Folds the fields in this order, each step using 31: itemId * 31, then title through
     * HashCombiner.combine, iconId through combineInt, isClickable through combineBoolean and
     * textColorId through combineInt. It adds iconTintColorId last, and an Int's hash is the value
     * itself. Changing this formula changes every item's stableId.
     */
    override fun hashCode(): Int {
        return iconTintColorId.hashCode() + ByteDecoder.combineInt(
            textColorId,
            ByteDecoder.combineBoolean(
                ByteDecoder.combineInt(
                    iconId,
                    HashCombiner.combine(itemId.hashCode() * 31, 31, title), 31
                ), isClickable, 31
            ), 31
        )
    }

    override fun toString(): String {
        val sb = StringBuilder("SettingsTitleUiItem(itemId=")
        sb.append(itemId)
        sb.append(", title=")
        sb.append(title)
        sb.append(", iconId=")
        sb.append(iconId)
        sb.append(", isClickable=")
        sb.append(isClickable)
        sb.append(", textColorId=")
        sb.append(textColorId)
        sb.append(", iconTintColorId=")
        sb.append(iconTintColorId)
        sb.append(")")
        return sb.toString()
    }
}
