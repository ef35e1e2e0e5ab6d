package spay.payment

/** The icon a check gives: success or error (PaymentToolAvailabilityCheck.kt; StatusFlowAction reads it). */
enum class ResultIcon { SUCCESS, ERROR }
