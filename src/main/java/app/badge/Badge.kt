package app.badge

import android.content.Context

/**
 * Display figures of the head unit's screen, read from the resources' DisplayMetrics: the start
 * sends them to analytics once per launch.
 */
object Badge {
    @JvmStatic
    fun getDeviceMetrics(context: Context): DeviceMetrics {
        val metrics = context.resources.displayMetrics
        @Suppress("DEPRECATION")
        return DeviceMetrics(metrics.scaledDensity, metrics.density, metrics.widthPixels, metrics.heightPixels)
    }
}

/** Densities as DisplayMetrics gives them; width and height in pixels. */
data class DeviceMetrics(
    val scaledDensity: Float,
    val density: Float,
    val width: Int,
    val height: Int,
)
