package app.payment

/**
 * What opening the checkout's confirmation page needs: the page, the way of payment the token was
 * made with, and the shop's keys the checkout was opened with.
 */
class ConfirmationRequest(
    val confirmationUrl: String,
    val paymentMethodType: String?,
    val clientApplicationKey: String?,
    val shopId: String?,
)
