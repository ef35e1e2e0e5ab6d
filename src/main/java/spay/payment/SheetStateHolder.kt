package spay.payment

/** The sheet's session state (RedirectToBank among others, PaymentToolAvailabilityCheck.kt:17). A gap. */
class SheetStateHolder(val state: Any?)
