/*
 * Holds processType and processId as a Constants value. Equality compares both fields, and
 * toString prints them after Retry( in that order.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.ProcessType

data class Retry(val processType: ProcessType, val processId: String) : Constants() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("Retry(processType=")
        builder.append(this.processType)
        builder.append(", processId=")
        builder.append(this.processId)
        builder.append(")")
        return builder.toString()
    }
}
