/*
 * ScreenState holding the order screen mode and an optional selected card tool, null by default.
 */
package spay.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

data class OrderScreenData(
    val mode: OrderScreenMode,
    val selectedCard: ListOfCardsResponseBody.PaymentToolInfo.Tool? = null
) : ScreenState()
