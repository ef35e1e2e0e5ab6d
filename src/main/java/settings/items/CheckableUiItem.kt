/*
 * Describes a checkable settings row with optional drag, paid and description flags. Its id is the
 * decimal text of its own hashCode, so the id follows every field, and toggling isChecked yields
 * an item with a new id. Same-type content checks use equals, and other types go to
 * TextFormatter.isSameContent.
 */
package settings.items

import app.listener.HashCombiner
import diff.TextFormatter
import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import hashing.ByteDecoder

/**
 * With the defaults the row is not draggable, is clickable, is unpaid and has no description.
 */
class CheckableUiItem(
    val itemId: Int,
    val title: String,
    val iconId: Int,
    val isChecked: Boolean,
    val isDraggable: Boolean = false,
    val isClickable: Boolean = true,
    val isPaid: Boolean = false,
    val description: String? = null,
) : ListItem {
    // Derived from the content hash once all properties are set.
    private val stableId: String = hashCode().toString()

    override val id: String get() = stableId

    override val kind: ItemKind get() = ItemKinds.setting

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.isSameItem(this, other)

    override fun isSameContent(other: ListItem): Boolean {
        return if (other is CheckableUiItem) {
            equals(other)
        } else {
            TextFormatter.isSameContent(this, other)
        }
    }

    override fun getChangePayload(other: ListItem): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CheckableUiItem) {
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
        if (isChecked != other.isChecked) {
            return false
        }
        if (isDraggable != other.isDraggable) {
            return false
        }
        if (isClickable != other.isClickable) {
            return false
        }
        if (isPaid != other.isPaid) {
            return false
        }
        // Two null descriptions count as equal.
        return description == other.description
    }

    /**
     * Folds the fields in this order, each step using 31: itemId * 31, then title through
     * HashCombiner.combine, iconId through combineInt, and isChecked, isDraggable, isClickable and
     * isPaid through combineBoolean. The hash of description, or 0 when it is null, is added last.
     * Because stableId reads this during construction, any change to this formula changes every
     * item's id.
     */
    override fun hashCode(): Int {
        return (description?.hashCode() ?: 0) + ByteDecoder.combineBoolean(
            ByteDecoder.combineBoolean(
                ByteDecoder.combineBoolean(
                    ByteDecoder.combineBoolean(
                        ByteDecoder.combineInt(
                            iconId,
                            HashCombiner.combine(itemId.hashCode() * 31, 31, title), 31
                        ), isChecked, 31
                    ), isDraggable, 31
                ), isClickable, 31
            ), isPaid, 31
        )
    }

    override fun toString(): String {
        val sb =
            StringBuilder("SettingsCheckableUiItem(itemId=")
                .append(itemId)
                .append(", title=").append(title)
                .append(", iconId=").append(iconId)
                .append(", isChecked=").append(isChecked)
                .append(", isDraggable=").append(isDraggable)
                .append(", isClickable=").append(isClickable)
                .append(", isPaid=").append(isPaid)
                .append(", description=").append(description)
                .append(")")
        return sb.toString()
    }
}
