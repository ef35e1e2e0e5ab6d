package ru.evtatia.sdk.auth.analytics

/**
 * The host's analytics sink; the SDK reports each screen and step event to it and sends nothing
 * anywhere itself.
 */
fun interface AnalyticsLogger {
    fun onNewEvent(event: AnalyticsEvent)
}
