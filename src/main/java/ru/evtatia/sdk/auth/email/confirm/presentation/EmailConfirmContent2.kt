/*
 * Holds the screen's content state as one immutable snapshot: the typed code, the email, when a
 * resend is next allowed, the enable and progress flags, the offers checkbox and an optional
 * failure text.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import org.threeten.bp.OffsetDateTime

internal data class EmailConfirmContent(
    val confirmCode: String,
    val email: String,
    val nextAvailableFrom: OffsetDateTime,
    val isConfirmEnabled: Boolean,
    val isProgress: Boolean,
    val offersIsChecked: Boolean,
    val failure: String?,
) : EmailConfirmState {
    /**
     * Prints every field under the label "Content".
     */
    override fun toString(): String =
        "Content(confirmCode=$confirmCode, email=$email, nextAvailableFrom=$nextAvailableFrom, " +
            "isConfirmEnabled=$isConfirmEnabled, isProgress=$isProgress, offersIsChecked=$offersIsChecked, " +
            "failure=$failure)"
}
