package diff

import app.list.ListItem

/**
 * The default comparisons of [ListItem], kept apart so rows that override one of them can still
 * fall back to the other (and so Java rows can call them).
 */
object TextFormatter {

    /** The same row: same class, same kind and same id. */
    @JvmStatic
    fun isSameItem(item: ListItem, other: ListItem): Boolean =
        item.javaClass == other.javaClass && item.kind == other.kind && item.id == other.id

    /** Nothing to rebind: the rows are equal. */
    @JvmStatic
    fun isSameContent(item: ListItem, other: ListItem): Boolean = item == other
}
