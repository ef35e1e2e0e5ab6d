package events

import app.analytics.AnalyticsEvent

/** Tracked when the CAN service has opened a USB adapter: which adapter (its USB ids). */
class CanDeviceConnectedEvent(vendorId: Int, productId: Int) : AnalyticsEvent {
    override val name: String
        get() = "CanDeviceConnected"

    override val parameters: Map<String, Any?> = mapOf("vendorId" to vendorId, "productId" to productId)
}
