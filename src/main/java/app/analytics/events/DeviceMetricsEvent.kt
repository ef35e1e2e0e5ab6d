package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.DeviceInfoSupplier
import kotlin.math.hypot

/**
 * Sent once per start of the main process with the display figures the start reads (Badge). The
 * parameters are those DeviceInfoSupplier gives (Build values plus density, diagonal inches, width
 * and height), built on first read like the other events.
 */
class DeviceMetricsEvent(
    scaledDensity: Float,
    density: Float,
    width: Int,
    height: Int,
) : AnalyticsEvent {
    override val name: String
        get() = "DeviceInfo"

    /**
     * The supplier wants the screen's diagonal in inches: the pixel diagonal over the density's dpi
     * (160 dpi at density 1). The scaled (font) density has no key of its own.
     */
    @Suppress("UNCHECKED_CAST")
    override val parameters: Map<String, Any?> by lazy {
        val inches = (hypot(width.toDouble(), height.toDouble()) / (density * DPI_AT_DENSITY_ONE)).toFloat()
        DeviceInfoSupplier(density, inches, width, height).invoke() as Map<String, Any?>
    }

    private companion object {
        const val DPI_AT_DENSITY_ONE = 160f
    }
}
