package ru.evtatia.sdk.kassa.payments.model

import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

/** How the payment is confirmed after the shop charges the token. */
sealed class Confirmation

/** The bank's app, which sends the user back to [returnUrl] when done. */
data class MobileAppConfirmation(val returnUrl: String) : Confirmation()

/** The bank's page (3-D Secure), which sends the user back to [returnUrl] when done. */
data class RedirectConfirmation(val returnUrl: String) : Confirmation()

/** The sum the chosen option takes: the [charge] with the shop's [fee] included (null: none). */
data class PaymentAmount(val charge: Amount, val fee: Amount? = null)

/** A new card's data with how its payment is to be confirmed. */
data class PaymentParams(val details: PaymentOptionDetails, val confirmation: Confirmation)

/** A payment with a saved method (its type) that asks for the CSC again, and its confirmation. */
data class PaymentIdCscConfirmation(val paymentMethodType: PaymentMethodType, val confirmation: Confirmation)
