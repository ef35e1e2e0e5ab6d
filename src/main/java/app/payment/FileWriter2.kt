package app.payment

/** The paid-feature check found an active purchase: the feature is open and nothing is shown. */
object FileWriter2 : Outcome
