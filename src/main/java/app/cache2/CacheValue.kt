/*
 * Pairs a Bitmap with an untyped extras map and compares both, hashing with the same 31 multiplier
 * so values that are equal hash alike.
 */
package app.cache2

import android.graphics.Bitmap

class CacheValue(
        val bitmap: Bitmap,
        val extras: Map<*, *>
) {

    override fun equals(other: Any?) = when {
        this === other -> true
        other is CacheValue ->
            (bitmap == other.bitmap) && (extras == other.extras)
        else -> false
    }

    override fun hashCode()
            = 31 * bitmap.hashCode() + extras.hashCode()

    override fun toString()
            = "Value(bitmap=$bitmap, extras=$extras)"
}
