package app.payment

/** The checkout screen closed without a usable token (cancelled, or its result could not be read). */
object ClearResult : Result
