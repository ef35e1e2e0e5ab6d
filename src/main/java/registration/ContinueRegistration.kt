package registration

import app.analytics.AnalyticsEvent

/**
 * An analytics event that is only its name: the screens send one when they open, named after the
 * screen ("Settings", "SettingsUi", "SettingsCarInfo" …), so the report counts screen visits.
 */
class ContinueRegistration(
    override val name: String,
    override val parameters: Map<String, Any?> = emptyMap(),
) : AnalyticsEvent
