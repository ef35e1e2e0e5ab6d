/*
 * A CodeResult where only code and offersIsChecked are required, since error defaults to null and
 * secretLength to 0. toString begins with Valid( and prints null when no error is set.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.model.ProcessError

data class CodeResultValid(val code: String, val error: ProcessError? = null, val offersIsChecked: Boolean, val secretLength: Int = 0) : CodeResult() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("Valid(code=")
        builder.append(this.code)
        builder.append(", error=")
        builder.append(this.error)
        builder.append(", offersIsChecked=")
        builder.append(this.offersIsChecked)
        builder.append(", secretLength=")
        builder.append(this.secretLength)
        builder.append(")")
        return builder.toString()
    }
}
