/*
 * A CodeResult whose code, error and secretLength have defaults, so
 * CodeResultInvalid(offersIsChecked = true) is enough to build one. toString labels it Invalid(
 * rather than with the class name.
 */
package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.model.ProcessError

data class CodeResultInvalid(val code: String = "", val error: ProcessError? = null, val offersIsChecked: Boolean, val secretLength: Int = 0) : CodeResult() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("Invalid(code=")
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
