/*
 * Wraps a non-null ProcessError as a Constants value. toString relies on ProcessError's own
 * toString.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.model.ProcessError

data class ConfirmEmailFail(val error: ProcessError) : Constants() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("ConfirmEmailFail(error=")
        builder.append(this.error)
        builder.append(")")
        return builder.toString()
    }
}
