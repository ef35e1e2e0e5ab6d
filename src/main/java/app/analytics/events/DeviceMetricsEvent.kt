package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.DeviceInfoSupplier

/**
 * Sent once per start of the main process. The parameters are those DeviceInfoSupplier gives
 * (Build values plus the four display values), built on first read like the other events.
 */
class DeviceMetricsEvent(
    density: Float,
    inches: Float,
    width: Int,
    height: Int,
) : AnalyticsEvent {
    override val name: String
        get() = "DeviceInfo"

    @Suppress("UNCHECKED_CAST")
    override val parameters: Map<String, Any?> by lazy {
        DeviceInfoSupplier(density, inches, width, height).invoke() as Map<String, Any?>
    }
}
