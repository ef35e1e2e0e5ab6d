package spay.payment

/**
 * The card list's fixed screen actions that ClickActionHandler.kt sends (:41, :47). Declared in no
 * first-commit file: only the constants it names.
 */
enum class ScreenAction {
    SCREEN_I,
    SCREEN_G,

    /** The no-matching-cards screen's start and stop (NoMatchingCardsFragment.kt:94, :101) and its two taps. */
    ON_START,
    ON_STOP,
    ISSUE_CARD,
    CANCEL,
}
