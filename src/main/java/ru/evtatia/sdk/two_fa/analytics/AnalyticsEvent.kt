package ru.evtatia.sdk.two_fa.analytics

/**
 * A named event of the two-factor SDK. The sign-in SDK re-tags the ones it cares about by
 * [eventName], so the name is the event's identity.
 */
interface AnalyticsEvent {
    val eventName: String
}
