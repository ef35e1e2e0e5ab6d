/*
 * Wraps a non-null Failure as a Constants value. It is kept apart from ConfirmEmailFail, which
 * holds a ProcessError instead.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.model.Failure

data class ConfirmEmailTechnicalError(val failure: Failure) : Constants() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("ConfirmEmailTechnicalError(failure=")
        builder.append(this.failure)
        builder.append(")")
        return builder.toString()
    }
}
