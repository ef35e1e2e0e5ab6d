package ru.fp.sdk.corext

import java.util.UUID

/**
 * The mutable displays list takes part in equals and hashCode, so changing it changes the hash.
 */
data class ScreenMetrics(
    val widthPx: Int,
    val heightPx: Int,
    val density: Float,
    val displays: ArrayList<Any?>
) {

    // Returns a random value instead of listing the fields.
    override fun toString(): String = UUID.randomUUID().toString()
}
