package ru.evtatia.sdk.kassa.payments.api.model.paymentdetails

/** The payment server's answer about one payment: its [status] and where the user is in paying it. */
data class PaymentDetailsResponse(
    val paymentId: String,
    val status: PaymentStatusResponse?,
    val userPaymentProcess: UserPaymentProcessResponse?,
)

/** A payment's status as the payment server names it. */
enum class PaymentStatusResponse {
    PENDING,
    WAITING_FOR_CAPTURE,
    SUCCEEDED,
    CANCELED,
}

/** Whether the user has finished the payment's steps, as the payment server names it. */
enum class UserPaymentProcessResponse {
    FINISHED,
    IN_PROGRESS,
}
