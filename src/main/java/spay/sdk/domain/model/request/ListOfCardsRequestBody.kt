package spay.sdk.domain.model.request

/**
 * The card-list call of the bank's gateway: the cards the payer can pay this merchant's order
 * with. [onlyPriorityCard] asks for the payer's main card alone; the payment sheet asks for all.
 */
data class ListOfCardsRequestBody(
    val sessionId: String,
    val merchantLogin: String?,
    val onlyPriorityCard: Boolean,
    val orderId: String?,
)
