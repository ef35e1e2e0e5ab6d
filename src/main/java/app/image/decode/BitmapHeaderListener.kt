/*
 * Configures an ImageDecoder once the image header is known. It reads the request from the owning
 * SuspendBitmapDecoder, derives the destination size, and sets the target size, allocator, memory
 * policy, color space and alpha mode. ImageDecoder calls it during decodeBitmap, so the shared
 * BooleanRef it writes is already set when that call returns.
 */
package app.image.decode

import android.graphics.ColorSpace
import android.graphics.ImageDecoder
import app.tasks.computeScale
import app.tasks.packConstraints
import com.bumptech.glide.e_2
import geometry.Precision
import geometry.Size2
import imagecore.getOption
import imaging.DownsampleStrategy
import imaging.allowRgb565Key
import imaging.colorSpaceKey
import imaging.premultipliedAlphaKey
import imaging.resolveConfig
import kotlin.jvm.internal.Ref
import rounding.toPixels

class BitmapHeaderListener(
    val decoder: SuspendBitmapDecoder,
    val scaledFlag: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(imageDecoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        val srcWidth = info.size.width
        val srcHeight = info.size.height
        val request = decoder.request
        val targetSize = request.size
        val sizeResolver = request.getOption(DownsampleStrategy) as Size2?
        // Destination width and height packed into the high and low 32 bits
        val size = packConstraints(srcWidth, srcHeight, targetSize, request.strategy, sizeResolver)
        // For example, a packed value of (1000 shl 32) or 750 gives width 1000 here and height 750
        // on the next line.
        val width = (size shr 32).toInt()
        val height = (size and 0xFFFFFFFF).toInt()

        // Zero or negative source sizes, or an unchanged size, skip scaling entirely and leave the
        // flag false.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != width || srcHeight != height)) {
            val scale = computeScale(srcWidth, srcHeight, width, height, decoder.request.strategy)
            scaledFlag.element = (scale < 1.0)
            // Downscaling is always applied, but upscaling only when exact precision is requested.
            // If computeScale returns 0.25 for a 4000x3000 source, the target is 1000x750 and the
            // flag is true.
            if (scaledFlag.element || decoder.request.precision == Precision.EXACT) {
                imageDecoder.setTargetSize((srcWidth * scale).toPixels(), (scale * srcHeight).toPixels())
            }
        }

        val config = request.resolveConfig()

        imageDecoder.allocator = if (e_2.K(config)) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }

        imageDecoder.memorySizePolicy = when {
            // The low-RAM policy lets the decoder save memory, so it is chosen only when RGB_565
            // output is allowed.
            !(request.getOption(allowRgb565Key) as Boolean) -> ImageDecoder.MEMORY_POLICY_DEFAULT
            else -> ImageDecoder.MEMORY_POLICY_LOW_RAM
        }

        if (request.getOption(colorSpaceKey) as ColorSpace? != null) {
            imageDecoder.setTargetColorSpace(request.getOption(colorSpaceKey) as ColorSpace)
        }
        // Alpha stays premultiplied unless the option is explicitly false.
        imageDecoder.isUnpremultipliedRequired = !(request.getOption(premultipliedAlphaKey) as Boolean)
    }
}
