package spay.payment

import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * Common type of the payer's card rows (BankCard): what a row shows for a card or a group of cards,
 * its title and name, the masked number with the string and plural resources that word it, how many
 * cards it stands for, and its logo. Whether the row can be picked and what paying with it earns
 * are for each kind of row to say.
 */
abstract class CardsState(
    open val title: MarkerInterface,
    open val name: String,
    open val numberResId: Int,
    open val pluralsResId: Int?,
    open val number: String,
    open val cardsCount: Int?,
    val logo: String?,
) {
    abstract val isEnabled: Boolean
    abstract val precalculatedBonuses: Int?

    // The card screen's state that LoadCardsCoroutine reads under this same name: whether the merchant
    // gave the payment tool, the payment source, the merchant's card list, the card entries and the
    // published set of cards.
    @JvmField
    var hasPaymentTool: Boolean = false
    lateinit var source: PaymentSource
    lateinit var flow: StateFlow<ListOfCardsResponseBody?>
    lateinit var listProvider: Provider<List<CardEntry>>
    lateinit var selectedCard: MutableStateFlow<Set<State>>

    // What BonusCalculator.java:70-71 reads under this same name: the SDK's settings its feature checks
    // are asked on, and the data store whose pay strategy it reads.
    lateinit var features: SettingsHolder
    lateinit var store: SPayDataContract
}
