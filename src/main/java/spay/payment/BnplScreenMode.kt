package spay.payment

/** The pay-in-parts order screen as the screen an agreement link returns to; it has one value. */
object BnplScreenMode
