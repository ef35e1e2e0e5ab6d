package app.payment

/** The store the purchase needs is not on the device. */
object StoreNotInstalled : State
