/*
 * Bundles an Android Context with a Coil ImageLoader so they are passed around together.
 */
package spay.payment

import android.content.Context

class ImageContext(
    val context: Context,
    val imageLoader: coil.ImageLoader
)
