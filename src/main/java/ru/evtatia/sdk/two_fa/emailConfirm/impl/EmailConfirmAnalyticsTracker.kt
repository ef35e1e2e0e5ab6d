package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.analytics.ScreenEvent
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

/** The e-mail step reducer's logger: tells the host's logger when the code screen is shown (the session started). */
class EmailConfirmAnalyticsTracker(private val analyticsLogger: AnalyticsLogger) : EmailConfirm.AnalyticsLogger {
    override fun invoke(state: EmailConfirm.State, action: EmailConfirm.Action) {
        if (state is EmailConfirm.State.Init && action is EmailConfirm.Action.SessionStartSuccess) {
            analyticsLogger.onNewEvent(ScreenEvent("RegistrationEnterEmailCode"))
        }
    }
}
