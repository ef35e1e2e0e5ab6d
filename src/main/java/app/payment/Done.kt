package app.payment

/** A payment step that needs nothing shown: the checkout ended without a token and the session was cleared. */
object Done : Value
