package ru.fp.sdk.corext

import java.util.UUID

class ListHolder(
    val items: List<Any?>
) : Item {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListHolder) return false
        if (items != other.items) return false
        return true
    }

    /**
     * Hashes items only, matching equals, so equal holders hash alike.
     */
    override fun hashCode(): Int = items.hashCode()

    /**
     * Returns a new random value on every call, so it never identifies the holder.
     */
    override fun toString(): String = UUID.randomUUID().toString()
}
