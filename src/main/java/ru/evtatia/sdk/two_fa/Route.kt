/*
 * Declares the serializable destinations of the confirmation flow, so routes can carry typed
 * arguments.
 */
package ru.evtatia.sdk.two_fa

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.two_fa.domain.SessionType

@Serializable
internal sealed interface Route {
    @Serializable
    data object EntryPoint : Route

    @Serializable
    data object EmailConfirm : Route

    @Serializable
    data object SmsConfirm : Route

    @Serializable
    data class PhoneCall(val nextSessionType: SessionType) : Route

    /**
     * The help screen gets its session type through this argument.
     */
    @Serializable
    data class ConfirmationHelp(val sessionType: SessionType) : Route
}
