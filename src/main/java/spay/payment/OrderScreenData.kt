package spay.payment

/**
 * selectedCard defaults to null when no card is given.
 */
data class OrderScreenData(
    val mode: OrderMode,
    val selectedCard: Card? = null
) : ScreenState()
