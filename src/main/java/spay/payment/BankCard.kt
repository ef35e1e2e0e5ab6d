/*
 * Holds one payment card's display and identity data and passes seven of its values to the
 * CardsState constructor. Equality and hashing are written by hand over the same nine values,
 * leaving out backgroundColor, statusImage and isEnabled, so cards that differ only in those
 * compare equal.
 */
package spay.payment

class BankCard(
    val paymentId: Int,
    val backgroundColor: Int,
    val statusImage: Int,
    override val numberResId: Int,
    override val pluralsResId: Int?,
    override val number: String,
    override val cardsCount: Int?,
    override val title: MarkerInterface,
    override val name: String,
    val cardLogo: String?,
    override val isEnabled: Boolean,
    override val precalculatedBonuses: Int?
) : CardsState(
    title,
    name,
    numberResId,
    pluralsResId,
    number,
    cardsCount,
    cardLogo
) {

    override fun toString(): String =
        "BankCard(paymentId=$paymentId, " +
                "backgroundColor=$backgroundColor, " +
                "statusImage=$statusImage, " +
                "numberResId=$numberResId, " +
                "pluralsResId=$pluralsResId, " +
                "number='$number', " +
                "cardsCount=$cardsCount, " +
                "title=$title, " +
                "name='$name', " +
                "cardLogo=$cardLogo, " +
                "precalculatedBonuses='$precalculatedBonuses')"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Nullable values such as pluralsResId and cardLogo match when both are null.
        return other is BankCard &&
                paymentId == other.paymentId &&
                numberResId == other.numberResId &&
                pluralsResId == other.pluralsResId &&
                number == other.number &&
                cardsCount == other.cardsCount &&
                title == other.title &&
                name == other.name &&
                cardLogo == other.cardLogo &&
                precalculatedBonuses == other.precalculatedBonuses
    }

    override fun hashCode(): Int {
        var result = paymentId.hashCode()
        // Each step folds in one more value with the 31 multiplier, e.g. paymentId 1 and
        // numberResId 5 give 31*1+5 = 36.
        result = 31 * result + numberResId
        // A null adds 0, so null and 0 hash alike though equals tells them apart.
        result = 31 * result + (pluralsResId ?: 0)
        result = 31 * result + number.hashCode()
        result = 31 * result + (cardsCount ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (cardLogo?.hashCode() ?: 0)
        result = 31 * result + (precalculatedBonuses?.hashCode() ?: 0)
        return result
    }
}
