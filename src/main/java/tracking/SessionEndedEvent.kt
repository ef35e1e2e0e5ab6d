package tracking

import app.analytics.AnalyticsEvent

/** Tracked once when a connected CAN session ends (link lost or service stopped). */
class SessionEndedEvent : AnalyticsEvent {
    override val name: String
        get() = "CanSessionEnded"

    override val parameters: Map<String, Any?> = emptyMap()
}
