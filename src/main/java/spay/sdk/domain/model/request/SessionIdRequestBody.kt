package spay.sdk.domain.model.request

/**
 * Opens the payer's gateway session: [authCode] is what the bank's login (the app hand-off or the
 * phone-number page) returned on the SDK's `spaysdk://payment` link, for this merchant's order.
 */
data class SessionIdRequestBody(
    val authCode: String,
    val merchantLogin: String?,
    val orderId: String?,
)
