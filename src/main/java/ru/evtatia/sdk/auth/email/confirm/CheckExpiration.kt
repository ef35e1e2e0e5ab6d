/*
 * Carries processType, processId and expireAt as one Constants value. Equality and hashCode cover
 * all three fields, and toString prints them in declaration order.
 */
package ru.evtatia.sdk.auth.email.confirm

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

data class CheckExpiration(val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime) : Constants() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("CheckExpiration(processType=")
        builder.append(this.processType)
        builder.append(", processId=")
        builder.append(this.processId)
        builder.append(", expireAt=")
        builder.append(this.expireAt)
        builder.append(")")
        return builder.toString()
    }
}
