package spay.sdk.domain.model

/**
 * Who is selling and what: the merchant's login at the bank, the order the merchant registered
 * there, and the merchant's key the gateway calls carry. The checkout hands them to the SDK when it
 * opens the flow; without an order id the gateway answers with the order of the payer's session.
 */
data class MerchantData(
    val merchantLogin: String?,
    val orderId: String?,
    val authorization: String,
)
