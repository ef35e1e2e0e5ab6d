/*
 * Screen state holding the entered email and whether it passed validation, with value equality
 * written out by hand.
 */
package ru.evtatia.sdk.auth.email.enter

internal class Content(
    val email: String,
    val emailIsValid: Boolean
) : ScreenState() {
    /**
     * Only email and emailIsValid are compared, matching hashCode, so two instances with equal
     * fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Content -> false
            else -> (this.email == other.email
                    && this.emailIsValid == other.emailIsValid)
        }
    }

    // The error slot is always empty and contributes 0 to the hash
    override fun hashCode(): Int {
        // On the JVM a Boolean hashes to 1231 (true) or 1237 (false), so a valid email with hash h
        // gives (h*31+1231)*31.
        return (email.hashCode() * 31 + emailIsValid.hashCode()) * 31
    }

    override fun toString(): String {
        return "Content(email=$email, emailIsValid=$emailIsValid, error=null)"
    }
}
