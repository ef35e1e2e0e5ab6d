package app.layout

/**
 * Why a paid block may not be placed: the user lacks the purchase ([NeedPurchase]) or the check
 * itself failed ([CheckFailed]). Kept apart so a failed check is not shown as a paywall.
 */
sealed interface Failure2
