/*
 * Pairs the entered code with secretLength as a Constants value. Two instances are equal only when
 * both fields match.
 */
package ru.evtatia.sdk.auth.email.confirm

data class CodeChanged(val code: String, val secretLength: Int) : Constants() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("CodeChanged(code=")
        builder.append(this.code)
        builder.append(", secretLength=")
        builder.append(this.secretLength)
        builder.append(")")
        return builder.toString()
    }
}
