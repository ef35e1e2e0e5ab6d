package spay.payment

import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

/**
 * The cards, pay-in-parts and bonuses requests that travel together (PaymentSetupCoroutine.kt:42),
 * with the merchant's key. Declared in no first-commit file: the holder of what it is built with.
 */
data class CheckState(
    val cardsRequest: ListOfCardsRequestBody,
    val bnplRequest: PaymentBnplPlanRequestBody?,
    val bonusesRequest: SpasiboBonusesRequestBody?,
    val authorization: String,
)
