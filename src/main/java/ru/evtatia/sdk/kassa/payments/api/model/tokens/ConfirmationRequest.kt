package ru.evtatia.sdk.kassa.payments.api.model.tokens

import ru.evtatia.sdk.kassa.payments.api.model.packageoptions.ConfirmationType

/** The confirmation part of a tokenize request (Confirmation.toConfirmationRequest makes it). */
sealed class ConfirmationRequest {
    abstract val type: ConfirmationType
}

/** Confirm on the bank's page, which sends the user back to [returnUrl]. */
data class ConfirmationAttrsRedirectRequest(
    override val type: ConfirmationType,
    val returnUrl: String,
) : ConfirmationRequest()

/** Confirm in the bank's app, which returns to [returnUrl]. */
data class ConfirmationAttrsMobileApplicationRequest(
    override val type: ConfirmationType,
    val returnUrl: String,
) : ConfirmationRequest()
