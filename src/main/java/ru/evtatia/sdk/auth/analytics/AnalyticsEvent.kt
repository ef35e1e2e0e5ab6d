package ru.evtatia.sdk.auth.analytics

/**
 * A named analytics event of the sign-in SDK. Events from the two-factor SDK are matched to these
 * by [eventName], so the name is the event's identity.
 */
interface AnalyticsEvent {
    val eventName: String
}
