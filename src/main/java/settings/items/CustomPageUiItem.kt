/*
 * Describes a custom page row in a settings list, whose id rests on pageId alone while content
 * equality covers all five fields.
 */
package settings.items

import app.listener.HashCombiner
import diff.TextFormatter
import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import hashing.ByteDecoder

class CustomPageUiItem(
    val pageId: Long,
    val title: String,
    val iconId: Int,
    val isChecked: Boolean,
    val isDraggable: Boolean,
) : ListItem {
    /**
     * A pageId of 7 gives "custom_page_7", so renaming or checking the page keeps the same id, and
     * only the content comparison sees such changes.
     */
    private val stableId: String = "custom_page_$pageId"

    override val id: String get() = stableId

    override val kind: ItemKind get() = ItemKinds.setting

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.isSameItem(this, other)

    override fun isSameContent(other: ListItem): Boolean {
        return if (other is CustomPageUiItem) {
            equals(other)
        } else {
            TextFormatter.isSameContent(this, other)
        }
    }

    override fun getChangePayload(other: ListItem): Any? = null

    /**
     * Compares pageId, title, iconId, isChecked and isDraggable in that order and stops at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CustomPageUiItem) {
            return false
        }
        if (pageId != other.pageId) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (iconId != other.iconId) {
            return false
        }
        if (isChecked != other.isChecked) {
            return false
        }
        return isDraggable == other.isDraggable
    }

    /**
     * Starts from pageId's Long hash * 31, which equals the id for ids from 0 to Int.MAX_VALUE. It
     * then folds in title, iconId and isChecked, each using 31, and adds isDraggable's hash last.
     */
    override fun hashCode(): Int {
        return isDraggable.hashCode() + ByteDecoder.combineBoolean(
            ByteDecoder.combineInt(
                iconId,
                HashCombiner.combine(pageId.hashCode() * 31, 31, title), 31
            ),
            isChecked, 31
        )
    }

    override fun toString(): String {
        val sb = StringBuilder("SettingsCustomPageUiItem(pageId=")
        sb.append(pageId)
        sb.append(", title=")
        sb.append(title)
        sb.append(", iconId=")
        sb.append(iconId)
        sb.append(", isChecked=")
        sb.append(isChecked)
        sb.append(", isDraggable=")
        sb.append(isDraggable)
        sb.append(")")
        return sb.toString()
    }
}
