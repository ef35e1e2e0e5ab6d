package spay.payment

/**
 * Whether the payer has one card or several (first commit: CardFlowMapper.kt kind 4 picks
 * SEVERAL_CARDS when the order screen's data has more than one card, kind 2 compares with it;
 * BnplSloBinder.kt kind 2 makes the card clickable on ordinal 1 and not on ordinal 0). Declared in
 * no first-commit file; the two constants in that order.
 */
enum class CardCountState {
    ONE_CARD,
    SEVERAL_CARDS,
}
