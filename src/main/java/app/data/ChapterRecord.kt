/*
 * Holds a chapter's id, title, position and update time as read-only values.
 */
package app.data

data class ChapterRecord(
    val id: Long,
    val title: String,
    val position: Int,
    val updatedAt: Long
)
