/*
 * Holds code and secretLength as a Constants value. toString prints both fields after CodeValid(
 * in declaration order.
 */
package ru.evtatia.sdk.auth.email.confirm

data class CodeValid(val code: String, val secretLength: Int) : Constants() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("CodeValid(code=")
        builder.append(this.code)
        builder.append(", secretLength=")
        builder.append(this.secretLength)
        builder.append(")")
        return builder.toString()
    }
}
