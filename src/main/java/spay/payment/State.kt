package spay.payment

/** A card of the card screen's published set (LoadCardsCoroutine): its id and name. */
data class State(
    val cardId: String,
    val cardName: String?,
)
