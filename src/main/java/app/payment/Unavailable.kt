package app.payment

/** The paid-feature check could not be made; [message] says why. */
data class Unavailable(val message: String) : Outcome
