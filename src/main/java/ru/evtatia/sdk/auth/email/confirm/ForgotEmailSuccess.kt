/*
 * Wraps an AuthProcess like ConfirmEmailSuccess does. As its own class, it never equals a
 * ConfirmEmailSuccess holding the same process.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.AuthProcess

data class ForgotEmailSuccess(val process: AuthProcess) : Constants() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("ForgotEmailSuccess(process=")
        builder.append(this.process)
        builder.append(")")
        return builder.toString()
    }
}
