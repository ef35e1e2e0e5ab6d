/*
 * Holds a loading flag together with a list of items.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class ItemsState(
    val isLoading: Boolean,
    val items: List<Any>,
) {
    /**
     * The hash is the items hash times 31, plus 1 while loading.
     */
    override fun hashCode(): Int = items.hashCode() * 31 + (if (isLoading) 1 else 0)

    override fun toString(): String = UUID.randomUUID().toString()
}
