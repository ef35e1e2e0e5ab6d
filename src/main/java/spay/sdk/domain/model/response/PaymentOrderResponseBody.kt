package spay.sdk.domain.model.response

/** The gateway took the payment of the order: [orderId] is the order it was made for. */
data class PaymentOrderResponseBody(val orderId: String?)
