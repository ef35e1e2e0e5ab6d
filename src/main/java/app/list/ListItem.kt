package app.list

import diff.TextFormatter

/**
 * One row of a list screen, as the list adapters' differ sees it: [id] and [kind] say which row it
 * is, [isSameContent] whether it must be rebound, [getChangePayload] what to rebind. The defaults
 * live in [TextFormatter] so that the Java rows can call them too.
 */
interface ListItem {
    val id: String

    val kind: ItemKind

    fun isSameItem(other: ListItem): Boolean = TextFormatter.isSameItem(this, other)

    fun isSameContent(other: ListItem): Boolean = TextFormatter.isSameContent(this, other)

    /** Null asks for a full rebind of the row. */
    fun getChangePayload(other: ListItem): Any? = null
}
