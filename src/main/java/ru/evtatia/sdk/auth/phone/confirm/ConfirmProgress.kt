/*
 * Holds the in-progress confirmation state, the submitted code and retry flag, compared by value.
 * Two progress states with the same code and flag are equal and hash alike.
 */
package ru.evtatia.sdk.auth.phone.confirm

internal class ConfirmProgress (
    val confirmCode: String,
    val isEnabledRetryAction: Boolean
) : ConfirmState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmProgress) return false
        if (confirmCode != other.confirmCode) return false
        return isEnabledRetryAction == other.isEnabledRetryAction
    }

    /**
     * The code's hash is multiplied by 31 before the flag's hash is added.
     */
    override fun hashCode(): Int = confirmCode.hashCode() * 31 + isEnabledRetryAction.hashCode()

    override fun toString(): String =
        "Progress(confirmCode=$confirmCode, isEnabledRetryAction=$isEnabledRetryAction)"
}
