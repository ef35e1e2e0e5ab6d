/*
 * Holds the estimation time; toString prints it under the shorter label Content.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import org.threeten.bp.OffsetDateTime

internal data class WaitConfirmationContent(
    val estimation: OffsetDateTime,
) {
    override fun toString(): String = "Content(estimation=$estimation)"
}
