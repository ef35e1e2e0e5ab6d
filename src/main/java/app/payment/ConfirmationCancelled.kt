package app.payment

/** The user left the bank's confirmation page: the payment in progress is dropped. */
object ConfirmationCancelled : Result
