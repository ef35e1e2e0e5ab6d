package spay.payment

/*
 * The payment button's events as PaymentToolAvailabilityCheck tells them apart (:31-32, :41-42). Declared in
 * no first-commit file; written from those checks.
 */

/** A failed load. */
class FailureEvent

/** The card list arrived. */
class CardListEvent

/** An event with a reason; BlockingReason makes it an error. */
class ReasonEvent(val reason: Any?)

/** The reason that blocks payment. */
object BlockingReason
