/*
 * Passport command pairing an optional email with a userHadEmail flag; equals requires both fields
 * to match, and hashCode combines the same two fields.
 */
package ru.evtatia.sdk.auth.passport

internal class ShowChangeEmailSuccessDialog(val email: String?, val userHadEmail: Boolean): PassportCommand() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowChangeEmailSuccessDialog) return false

        if (email != other.email) return false
        return userHadEmail == other.userHadEmail
    }

    override fun hashCode(): Int {
        // A null email seeds the hash with 0, so email null with userHadEmail true gives 31 * 0 +
        // 1231 = 1231.
        var result = email?.hashCode() ?: 0
        result = 31 * result + userHadEmail.hashCode()
        return result
    }

    override fun toString(): String = "ShowChangeEmailSuccessDialog(email=$email, userHadEmail=$userHadEmail)"
}
