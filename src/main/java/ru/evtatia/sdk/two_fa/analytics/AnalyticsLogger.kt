package ru.evtatia.sdk.two_fa.analytics

/** Where the two-factor screens report their events; the host (or the sign-in SDK) supplies it. */
fun interface AnalyticsLogger {
    fun onNewEvent(event: AnalyticsEvent)
}
