package spay.payment

/** The handler PaymentStatusCollector hands its collector; it calls no member of it. */
interface PaymentStatusHandler
