/*
 * Forwards two-factor analytics events into the phone-entry view model. Only events whose name
 * matches the call-code or SMS-code registration event are passed on. Each one is wrapped with the
 * process type from the phone-entry route and sent to the state sink. Every other event is
 * dropped.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.auth.phone.enter.EnterState
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.auth.analytics.RegistrationEnterCallCode
import ru.evtatia.sdk.auth.analytics.RegistrationEnterSmsCode
import ru.evtatia.sdk.auth.phone.enter.SendAnalyticsFromTwoFa
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.two_fa.analytics.AnalyticsEvent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

internal class PhoneEnterAnalyticsLogger(
    private val sink: RuntimeViewModel<*, in EnterState, *>,
    private val enterRoute: AuthRoute.PhoneEnter,
): AnalyticsLogger {
    override fun onNewEvent(event: AnalyticsEvent) {
        when {
            // Events are matched by name, and the known event object is forwarded rather than the
            // incoming instance.
            event.eventName == RegistrationEnterCallCode.eventName -> {
                sink.send(
                    SendAnalyticsFromTwoFa(
                        processType = enterRoute.processType,
                        event = RegistrationEnterCallCode,
                    )
                )
            }
            event.eventName == RegistrationEnterSmsCode.eventName -> {
                sink.send(
                    SendAnalyticsFromTwoFa(
                        processType = enterRoute.processType,
                        event = RegistrationEnterSmsCode,
                    )
                )
            }
        }
    }
}
