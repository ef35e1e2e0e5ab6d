package app.lambda

import spay.payment.CardSelectionFragment
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * A merged lambda class (owner, kind), declared in no first-commit file; the one kind built is 10,
 * the card rows' pick on the card-selection screen (CardSelectionFragment.kt:45), which hands the
 * card to the screen's view model.
 */
class SwitchLambda(
    private val fragment: CardSelectionFragment,
    private val kind: Int,
) : (ListOfCardsResponseBody.PaymentToolInfo.Tool) -> Unit {
    override fun invoke(card: ListOfCardsResponseBody.PaymentToolInfo.Tool) {
        when (kind) {
            10 -> fragment.viewModel().onCardSelected(card)
            else -> throw IllegalArgumentException("No lambda of kind $kind is written")
        }
    }
}
