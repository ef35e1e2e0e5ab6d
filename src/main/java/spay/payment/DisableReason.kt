package spay.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * The facts the card-tool pick gives back (CardToolSelectCoroutine.kt:30, its one caller): card
 * balance shown, additional cards present, paying from accounts, and the card picked. Declared in
 * no first-commit file; written as the holder of what create is handed.
 */
data class DisableReason(
    val cardBalance: Boolean,
    val hasAdditionalCards: Boolean,
    val paymentAccounts: Boolean,
    val tool: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
) {
    companion object {
        fun create(
            cardBalance: Boolean,
            hasAdditionalCards: Boolean,
            paymentAccounts: Boolean,
            tool: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
        ): DisableReason = DisableReason(cardBalance, hasAdditionalCards, paymentAccounts, tool)
    }
}
