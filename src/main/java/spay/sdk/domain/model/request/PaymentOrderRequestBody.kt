package spay.sdk.domain.model.request

/**
 * Creates the payment of the merchant's order. [requestId] is new for every attempt, so the
 * gateway tells a repeated tap from a retry; [additionalParams] carry extras such as the payer's IP.
 */
data class PaymentOrderRequestBody(
    val requestId: String,
    val merchantLogin: String?,
    val orderId: String?,
    val paymentArgument: String,
    val additionalParams: Map<String, String?> = emptyMap(),
)
