package app.payment

/**
 * No signed-in user (or no access token, or no network to reach the backend): the payment cannot be
 * made, and the host only hides its dialog.
 */
object NotAuthorized : State
