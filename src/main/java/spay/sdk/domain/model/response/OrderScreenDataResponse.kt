package spay.sdk.domain.model.response

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody

/**
 * What the order screen shows, as the gateway gave it: the cards with the order and merchant, and
 * [moreThanOneCard], which lets the payer open the card list to pick another card. The pay-in-parts
 * plan and the bonuses are those ViewModelState builds it with (ViewModelState.kt:121-126, :150-158).
 */
data class OrderScreenDataResponse(
    val listOfCardsResponseBody: ListOfCardsResponseBody,
    val paymentPlanBnplResponseBody: PaymentPlanBnplResponseBody? = null,
    val spasiboBonusesResponseBody: SpasiboBonusesResponseBody? = null,
    val moreThanOneCard: Boolean =
        listOfCardsResponseBody.paymentToolInfo.additionalCards == true ||
            (listOfCardsResponseBody.paymentToolInfo.toolList?.size ?: 0) > 1,
)
