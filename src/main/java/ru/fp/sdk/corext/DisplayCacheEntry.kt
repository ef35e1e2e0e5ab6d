package ru.fp.sdk.corext

import java.util.UUID

/**
 * Cached information about a display.
 *
 * @property presentation True when cached for an added display, false for a removed one
 * @property displayInfo Detailed information about the display
 * @property metrics Screen metrics for the display
 */
data class DisplayCacheEntry(
    val presentation: Boolean,
    val displayInfo: Detail,
    val metrics: MetricsBlock?
) {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it; copy() stamps a new time.
     */
    val createdAt = System.currentTimeMillis()

    // Returns a random value instead of listing the fields.
    override fun toString(): String = UUID.randomUUID().toString()
}
