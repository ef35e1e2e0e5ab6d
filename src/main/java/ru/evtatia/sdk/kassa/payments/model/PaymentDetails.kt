package ru.evtatia.sdk.kassa.payments.model

/** One payment as the checkout sees it (PaymentDetailsResponse.toPaymentContainer makes it). */
data class PaymentDetails(
    val paymentId: String,
    val state: MetricsCatalogState,
    val userPaymentProcess: UserPaymentProcess,
)

/** A payment's status; UNKNOWN when the server gave none the checkout knows. */
enum class MetricsCatalogState {
    PENDING,
    WAITING_FOR_CAPTURE,
    SUCCEEDED,
    CANCELED,
    UNKNOWN,
}

/** Whether the user has finished the payment's steps; UNKNOWN when the server did not say. */
enum class UserPaymentProcess {
    FINISHED,
    IN_PROGRESS,
    UNKNOWN,
}
