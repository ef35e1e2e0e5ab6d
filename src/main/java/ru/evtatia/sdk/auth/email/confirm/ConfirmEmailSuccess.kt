/*
 * Wraps an AuthProcess as a Constants value. Equality and toString both rest on AuthProcess's own
 * equals and toString.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.AuthProcess

data class ConfirmEmailSuccess(val process: AuthProcess) : Constants() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("ConfirmEmailSuccess(process=")
        builder.append(this.process)
        builder.append(")")
        return builder.toString()
    }
}
