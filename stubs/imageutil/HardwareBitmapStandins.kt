@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package imageutil

import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import coil.util.DEFAULT_REQUEST_OPTIONS
import coil.util.HardwareBitmapPolicies
import coil.util.allowInexactSize

/**
 * Stand-in for the shrunk coil.util.LimitedFileDescriptorHardwareBitmapService (coil-base 2.7.0,
 * package-private): hands on to it through coil.util.HardwareBitmapPolicies.limited().
 */
fun LimitedHardwareBitmapPolicy(): Any = HardwareBitmapPolicies.limited()

/** Stand-in for coil's -HardwareBitmaps.IS_DEVICE_BLOCKED (private): HardwareBitmapPolicies.isDeviceBlocked(). */
object HardwareBitmapSupport {
    val isBlocked: Boolean
        get() = HardwareBitmapPolicies.isDeviceBlocked()
}

/**
 * Stand-in for coil's -Requests.kt: isSizeInexact is ImageRequest.allowInexactSize, placeholder the
 * DEFAULT_REQUEST_OPTIONS' placeholder.
 */
object RequestDefaults {
    val placeholder: Drawable?
        get() = DEFAULT_REQUEST_OPTIONS.placeholder

    fun isSizeInexact(request: ImageRequest): Boolean = request.allowInexactSize
}
