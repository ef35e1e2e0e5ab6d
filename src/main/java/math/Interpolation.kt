package math

/**
 * The linear step ShimmerDrawable.draw moves its sweep by: from start towards end by fraction.
 * Its callers pass the end value again as the last argument, the value the step stops at.
 */
object Interpolation {

    @JvmStatic
    fun interpolate(start: Float, end: Float, fraction: Float, last: Float): Float =
        if (fraction >= 1f) last else start + (end - start) * fraction
}
