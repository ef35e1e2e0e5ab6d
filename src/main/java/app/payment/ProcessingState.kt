package app.payment

/**
 * The backend left the payment pending with nothing for the app to open (no confirmation page):
 * the user has to finish it elsewhere, so the host shows a warning instead of a result.
 */
object ProcessingState : Value
