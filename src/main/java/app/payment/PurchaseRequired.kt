package app.payment

/** The paid-feature check found no purchase: the screen offers the purchase screen. */
object PurchaseRequired : Outcome
