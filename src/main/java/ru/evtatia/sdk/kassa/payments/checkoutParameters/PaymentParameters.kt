package ru.evtatia.sdk.kassa.payments.checkoutParameters

import java.io.Serializable

/**
 * What the host asks the checkout to tokenize: the [amount] and texts shown, the shop's keys, and
 * which [paymentMethodTypes] to offer (an empty set offers all).
 */
data class PaymentParameters(
    val amount: Amount,
    val title: String,
    val subtitle: String,
    val clientApplicationKey: String,
    val shopId: String,
    val savePaymentMethod: SavePaymentMethod,
    val paymentMethodTypes: Set<PaymentMethodType> = emptySet(),
    val gatewayId: String? = null,
    val customerId: String? = null,
    /** Client id at the auth center, needed only for paying from the wallet. */
    val authCenterClientId: String? = null,
) : Serializable
