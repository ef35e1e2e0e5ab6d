/*
 * Carries only processType as a Constants value, so two instances with the same processType are
 * equal. toString prints that single field.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.ProcessType

data class SendAnalyticsForScreen(val processType: ProcessType) : Constants() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("SendAnalyticsForScreen(processType=")
        builder.append(this.processType)
        builder.append(")")
        return builder.toString()
    }
}
