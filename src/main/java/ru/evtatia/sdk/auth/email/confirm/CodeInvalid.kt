/*
 * Has the same fields as CodeChanged and CodeValid, but as a separate data class it never equals
 * them, even with matching code and secretLength.
 */
package ru.evtatia.sdk.auth.email.confirm

data class CodeInvalid(val code: String, val secretLength: Int) : Constants() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("CodeInvalid(code=")
        builder.append(this.code)
        builder.append(", secretLength=")
        builder.append(this.secretLength)
        builder.append(")")
        return builder.toString()
    }
}
