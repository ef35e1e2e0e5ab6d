package spay.payment

/**
 * The payment button's state as PaymentToolAvailabilityCheck reads it (:21, :31-32, :40): whether it met an
 * error, and the last event (FailureEvent, CardListEvent, ReasonEvent). Declared in no first-commit file;
 * only the members read by a built file.
 */
class ResponseWrapper(val hasError: Boolean, val event: Any?)
