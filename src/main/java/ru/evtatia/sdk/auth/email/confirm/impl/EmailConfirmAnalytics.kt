/*
 * Holds an AnalyticsLogger for email confirmation in a read-only property that is set once at
 * construction, whatever kind value is passed.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger

class EmailConfirmAnalytics(
    analyticsLogger: AnalyticsLogger,
    kind: Int
) {
    val analyticsLogger: AnalyticsLogger

    init {
        // Every kind keeps the same logger.
        when (kind) {
            1 -> this.analyticsLogger = analyticsLogger
            2 -> this.analyticsLogger = analyticsLogger
            else -> this.analyticsLogger = analyticsLogger
        }
    }
}
