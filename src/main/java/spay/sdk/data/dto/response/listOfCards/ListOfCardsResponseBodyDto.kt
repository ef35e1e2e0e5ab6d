package spay.sdk.data.dto.response.listOfCards

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/** The card-list answer as the gateway's JSON carries it; [toModel] is what the screens read. */
internal data class ListOfCardsResponseBodyDto(
    val paymentToolInfo: ListOfCardsResponseBody.PaymentToolInfo?,
    val orderInfo: ListOfCardsResponseBody.OrderInfo?,
    val merchantInfo: ListOfCardsResponseBody.MerchantInfo?,
) {
    /** A payer without cards comes as no tool info at all: the screens see an empty list. */
    fun toModel() = ListOfCardsResponseBody(
        paymentToolInfo ?: ListOfCardsResponseBody.PaymentToolInfo(emptyList(), false),
        orderInfo,
        merchantInfo,
    )
}
