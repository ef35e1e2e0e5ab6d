package app.payment

/** What the payment session is told after the checkout or the confirmation page returned. */
sealed interface PaymentAction

/** The confirmation was cancelled: forget the payment in progress. */
object ClearAction : PaymentAction

/** The confirmation returned OK: ask the backend how the pending payment ended. */
object PendingCheckAction : PaymentAction

/** The confirmation page failed with [payload]; the session ends with it. */
class PayloadWrapper(@JvmField val payload: PaymentError) : PaymentAction
