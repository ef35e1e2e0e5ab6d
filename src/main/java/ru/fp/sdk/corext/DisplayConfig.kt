package ru.fp.sdk.corext

import java.util.UUID

/**
 * Equality still compares every field; only toString differs between calls.
 */
data class DisplayConfig(
    val name: String?,
    val hint: String?,
    val widthPx: Int?,
    val heightPx: Int?,
    val layout: SizeConfig,
    val theme: FlagTriple
) : SdkMarker3 {

    // Returns a random value instead of listing the fields.
    override fun toString(): String = UUID.randomUUID().toString()
}
