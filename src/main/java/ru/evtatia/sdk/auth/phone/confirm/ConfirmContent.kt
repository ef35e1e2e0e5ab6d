/*
 * Holds the confirmation screen's content state (typed code, retry flag and an optional failure)
 * with value equality over those three fields. Its hash and text form keep a slot for
 * nextResendFrom, which is always null, so equal instances still hash alike.
 */
package ru.evtatia.sdk.auth.phone.confirm

import ru.evtatia.sdk.auth.api.model.Failure

internal class ConfirmContent(
    val confirmCode: String = "",
    val isEnabledRetryAction: Boolean = false,
    val error: Failure? = null
) : ConfirmState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other ConfirmState subtype is unequal, even a ConfirmProgress with the same code and
        // flag.
        if (other !is ConfirmContent) return false
        if (confirmCode != other.confirmCode) return false
        if (isEnabledRetryAction != other.isEnabledRetryAction) return false
        return error == other.error
    }

    // 961 = 31 * 31: the slot of nextResendFrom, which is always null, adds nothing
    override fun hashCode(): Int =
        (confirmCode.hashCode() * 31 + isEnabledRetryAction.hashCode()) * 961 + (error?.hashCode() ?: 0)

    // nextResendFrom is always reported as null
    override fun toString(): String =
        "Content(confirmCode=$confirmCode, isEnabledRetryAction=$isEnabledRetryAction, nextResendFrom=null, error=$error)"
}
