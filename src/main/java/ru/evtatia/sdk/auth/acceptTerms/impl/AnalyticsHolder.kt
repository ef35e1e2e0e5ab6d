package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger

/**
 * Класс для хранения зависимости
 *
 * [analyticsLogger] - Логгер аналитики
 */
class AnalyticsHolder(
    analyticsLogger: AnalyticsLogger,
    variant: Int,
) {
    val analyticsLogger: AnalyticsLogger

    /**
     * The else branch is required: without it the val would not be definitely assigned for
     * variants other than 1 to 3.
     */
    init {
        // Every variant keeps the same logger.
        when (variant) {
            1 -> this.analyticsLogger = analyticsLogger
            2 -> this.analyticsLogger = analyticsLogger
            3 -> this.analyticsLogger = analyticsLogger
            else -> this.analyticsLogger = analyticsLogger
        }
    }
}
