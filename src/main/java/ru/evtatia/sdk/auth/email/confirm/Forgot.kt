/*
 * Carries processType and processId as a Constants value. Retry has the same two fields, but
 * because it is a different data class, a Forgot never equals a Retry.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.ProcessType

data class Forgot(val processType: ProcessType, val processId: String) : Constants() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("Forgot(processType=")
        builder.append(this.processType)
        builder.append(", processId=")
        builder.append(this.processId)
        builder.append(")")
        return builder.toString()
    }
}
