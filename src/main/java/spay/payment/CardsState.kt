package spay.payment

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
}
