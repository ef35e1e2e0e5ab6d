package spay.sdk.domain.model.response

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * What the order screen shows, as the gateway gave it: the cards with the order and merchant, and
 * [moreThanOneCard], which lets the payer open the card list to pick another card.
 */
data class OrderScreenDataResponse(
    val listOfCardsResponseBody: ListOfCardsResponseBody,
    val moreThanOneCard: Boolean =
        listOfCardsResponseBody.paymentToolInfo.additionalCards == true ||
            (listOfCardsResponseBody.paymentToolInfo.toolList?.size ?: 0) > 1,
)
