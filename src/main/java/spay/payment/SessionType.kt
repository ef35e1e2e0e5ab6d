package spay.payment

/**
 * Which caches ViewModelState.resetByType clears (ViewModelState.kt:209-252, whose `when` names these
 * six and no other). Declared in no first-commit file.
 */
enum class SessionType {
    SessionId,
    Cards,
    Bnpl,
    CardsAndBnpl,
    SessionIdCardsAndBnpl,
    Default,
}
