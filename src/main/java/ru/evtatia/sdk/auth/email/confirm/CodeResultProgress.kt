/*
 * A CodeResult with no defaults, so code, offersIsChecked and secretLength must all be given.
 * toString begins with Progress( and has no error field.
 */
package ru.evtatia.sdk.auth.email.confirm

data class CodeResultProgress(val code: String, val offersIsChecked: Boolean, val secretLength: Int) : CodeResult() {
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder()
        builder.append("Progress(code=")
        builder.append(this.code)
        builder.append(", offersIsChecked=")
        builder.append(this.offersIsChecked)
        builder.append(", secretLength=")
        builder.append(this.secretLength)
        builder.append(")")
        return builder.toString()
    }
}
