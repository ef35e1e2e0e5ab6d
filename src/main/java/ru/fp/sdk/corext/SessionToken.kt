/*
 * A session id with start and end bounds. Two tokens are equal only when id, start and end all
 * match, and hashCode folds the same three fields with a factor of 31 so equal tokens hash alike.
 * toString returns a random UUID.
 */
package ru.fp.sdk.corext

import java.util.UUID

class SessionToken(
    override val start: Long,
    override val end: Long,
    val id: String,
) : BnplListener {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionToken) return false
        if (id != other.id) return false
        if (start != other.start) return false
        return end == other.end
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + start.hashCode()
        result = result * 31 + end.hashCode()
        return result
    }

    override fun toString(): String = UUID.randomUUID().toString()
}
