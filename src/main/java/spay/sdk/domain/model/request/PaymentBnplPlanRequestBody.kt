package spay.sdk.domain.model.request

/** Asks the gateway for the pay-in-parts plan of the merchant's order in this session. */
data class PaymentBnplPlanRequestBody(
    val sessionId: String,
    val merchantLogin: String?,
    val orderId: String?,
)
