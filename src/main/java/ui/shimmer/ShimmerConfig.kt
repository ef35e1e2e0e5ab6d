package ui.shimmer

/**
 * The sweep settings that ShimmerDrawable reads (kind 0): only the members it reads, with their
 * types as its uses show them.
 */
class ShimmerConfig(
    val autoStart: Boolean,
    val fixedWidth: Int,
    val fixedHeight: Int,
    val widthRatio: Float,
    val heightRatio: Float,
    val gradientType: Int,
    val colors: IntArray,
    val positions: FloatArray?,
    val direction: Int,
    val tilt: Float,
    val translucent: Boolean,
    val tinted: Boolean
)
