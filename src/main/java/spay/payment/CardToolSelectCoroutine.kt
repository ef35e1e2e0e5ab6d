/*
 * Works out the reason a card tool may be disabled. It picks the card that matches the selected
 * one, or else the first card. It reads the card-balance and compound-wallet flags from the
 * settings, checks whether the current pay strategy uses payment accounts, and passes all four to
 * DisableReason.create.
 */
package spay.payment

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class CardToolSelectCoroutine(
    private val cardsState: CardSelectionViewModel,
    private val strategyHolder: PaymentStateRepository
) : suspend (ListOfCardsResponseBody, ListOfCardsResponseBody.PaymentToolInfo.Tool) -> DisableReason {

    override suspend fun invoke(
        cardsResponse: ListOfCardsResponseBody,
        selectedTool: ListOfCardsResponseBody.PaymentToolInfo.Tool
    ): DisableReason {
        // Falls back to the first card when the selected one is no longer in the list.
        val tool = cardsResponse.paymentToolInfo.toolList?.firstOrNull { it.cardNumber == selectedTool.cardNumber }
            ?: cardsResponse.paymentToolInfo.toolList?.firstOrNull()
        val cardBalance = FeatureToggles.isEnabled(cardsState.settings, FeatureFlag.CARD_BALANCE, null)
        val compoundWallet = FeatureToggles.isEnabled(cardsState.settings, FeatureFlag.COMPOUND_WALLET, null)
        // Additional cards only count when the compound wallet flag is on. A null count or a zero
        // count gives false, while a count of 2 gives true.
        val hasAdditionalCards = if (compoundWallet) {
            val count = tool?.countAdditionalCards
            count != null && count.toInt() > 0
        } else {
            false
        }
        val paymentAccounts = strategyHolder.payStrategy.value.toolType == SPaymentTool.PAYMENT_ACCOUNTS
        // tool is null when toolList is null or empty, and it is passed on as null.
        return DisableReason.create(cardBalance, hasAdditionalCards, paymentAccounts, tool)
    }
}
