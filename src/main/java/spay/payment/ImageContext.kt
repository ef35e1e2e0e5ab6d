package spay.payment

import android.content.Context

/**
 * Pairs a Context with an image loader so both travel together.
 */
class ImageContext(
    val context: Context,
    val imageLoader: j3.h_2
)
