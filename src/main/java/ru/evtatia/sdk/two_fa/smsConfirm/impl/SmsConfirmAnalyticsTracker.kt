package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.analytics.ScreenEvent

/** Tells the host's logger that the SMS code screen was shown. */
class SmsConfirmAnalyticsTracker(private val analyticsLogger: AnalyticsLogger) {
    fun sendScreenShown() = analyticsLogger.onNewEvent(ScreenEvent("RegistrationEnterSmsCode"))
}
