package app.payment

/** The paid-feature check found an active purchase that grants the feature. */
object AvailableResult : Failure2
