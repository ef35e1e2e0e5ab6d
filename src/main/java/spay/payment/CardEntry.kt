package spay.payment

/** One card of the card screen's list, as LoadCardsCoroutine publishes it: its id and name. */
class CardEntry(
    @JvmField val cardId: String,
    @JvmField val cardName: String?,
)
