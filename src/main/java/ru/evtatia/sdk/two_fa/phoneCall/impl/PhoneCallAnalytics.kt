package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.analytics.ScreenEvent
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/** The phone-call step reducer's logger: tells the host's logger when the call code screen is shown (the session started). */
internal class PhoneCallAnalytics(private val analyticsLogger: AnalyticsLogger) : PhoneCall.AnalyticsLogger {
    override fun invoke(state: PhoneCall.State, action: PhoneCall.Action) {
        if (state is PhoneCall.State.Init && action is PhoneCall.Action.SessionStartSuccess) {
            analyticsLogger.onNewEvent(ScreenEvent("RegistrationEnterCallCode"))
        }
    }
}
