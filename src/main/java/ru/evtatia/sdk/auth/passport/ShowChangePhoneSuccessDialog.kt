/*
 * Passport command carrying an optional phone string, compared and hashed by that phone alone.
 */
package ru.evtatia.sdk.auth.passport

internal class ShowChangePhoneSuccessDialog(val phone: String?) : PassportCommand() {
    override fun toString() = "ShowChangePhoneSuccessDialog(phone=$phone)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowChangePhoneSuccessDialog) return false
        if (phone != other.phone) return false
        return true
    }

    /**
     * A null phone hashes to 0, which fits equals treating two null phones as equal.
     */
    override fun hashCode(): Int = phone.hashCode()
}
