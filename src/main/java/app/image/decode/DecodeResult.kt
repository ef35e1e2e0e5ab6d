/*
 * Pairs a decoded image with whether decoding subsampled or scaled it.
 */
package app.image.decode

import app.image.Resource

data class DecodeResult(
    val image: Resource,
    val isSampled: Boolean,
)
