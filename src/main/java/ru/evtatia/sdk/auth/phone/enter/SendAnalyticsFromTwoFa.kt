/*
 * Pairs a process type with an AnalyticsEvent as one EnterState case.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.api.ProcessType

internal data class SendAnalyticsFromTwoFa(
    val processType: ProcessType,
    val event: AnalyticsEvent,
) : EnterState()
