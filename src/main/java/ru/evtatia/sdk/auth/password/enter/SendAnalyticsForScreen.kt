/*
 * Event carrying only a ProcessType. Instances with the same type are equal and hash alike, so
 * repeated events for one type cannot be told apart.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.ProcessType

internal class SendAnalyticsForScreen(val processType: ProcessType) : PasswordEnterEvent() {

    override fun equals(other: Any?) = this === other || (other is SendAnalyticsForScreen
        && processType == other.processType)

    override fun hashCode() = processType.hashCode()

    override fun toString() = "SendAnalyticsForScreen(processType=$processType)"
}
