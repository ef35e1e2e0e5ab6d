package app.ui3

/**
 * What a paid feature's screen shows of its purchase check: nothing to do ([IdleState]) or locked
 * ([LockedState]), either while the check is still going or with the store's message.
 */
sealed interface PaymentState

/** The feature is open to the user: no lock to show. */
object IdleState : PaymentState

/**
 * The feature is locked. [operationInProgress] when the store could not be asked yet (no signed-in
 * user); [redirectUrl] is the store's message for the user when it gave one.
 */
data class LockedState(
    val operationInProgress: Boolean,
    val redirectUrl: String?,
) : PaymentState
