package spay.payment

/** The order screen as the place a flow returns to (ReturnOrderScreenType); it has one value. */
object OrderScreenMode
