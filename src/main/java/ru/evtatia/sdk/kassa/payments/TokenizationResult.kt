package ru.evtatia.sdk.kassa.payments

import java.io.Serializable
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

/**
 * What the checkout hands back after the user paid: the one-time [paymentToken] the shop's backend
 * charges with, and the [paymentMethodType] the user picked (the backend needs it to know whether
 * a confirmation step follows).
 */
data class TokenizationResult(
    val paymentToken: String,
    val paymentMethodType: PaymentMethodType,
) : Serializable
