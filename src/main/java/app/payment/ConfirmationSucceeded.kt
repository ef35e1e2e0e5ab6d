package app.payment

/** The bank's confirmation page returned OK: the payment's status is to be asked from the backend. */
object ConfirmationSucceeded : Result
