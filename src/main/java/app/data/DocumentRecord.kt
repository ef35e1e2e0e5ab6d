/*
 * Holds a document's fields, and @JvmField exposes each one to Java as a plain public field with
 * no getter. Of these fields, updatedAt, deletedAt and coverUrl may be null.
 */
package app.data

import java.util.Date

data class DocumentRecord(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val rating: Float,
    @JvmField val createdAt: Date,
    @JvmField val updatedAt: Date?,
    @JvmField val deletedAt: Date?,
    @JvmField val starred: Boolean,
    @JvmField val coverUrl: String?,
    @JvmField val archived: Boolean
)
