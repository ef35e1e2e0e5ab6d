package app.data

import java.util.Date

/**
 * updatedAt and deletedAt are nullable, and createdAt is always set.
 */
data class DocumentRecord(
    val id: Int,
    val name: String,
    val rating: Float,
    val createdAt: Date,
    val updatedAt: Date?,
    val deletedAt: Date?,
    val starred: Boolean,
    val coverUrl: String?,
    val archived: Boolean
)
