package app.payment2

import app.payment.ErrorKind
import app.payment.NetworkReason
import app.payment.TextError
import app.payment.ThrowableReason
import app.payment.TimeoutReason
import app.payment.UnknownReason
import app.payment.Confirmation
import app.payment.Reason
import billing.model.PaymentTokenParams

/**
 * ЮKassa purchase flow.
 *
 * 1. Checks auth.
 * 2. Creates an ЮKassa payment through [InAppPaymentsRepository.sendPaymentTokenUseCase].
 * 3. Maps the resulting payment status:
 *    - `pending` with a confirmation URL and payment id, not yet paid → [Confirmation].
 *    - any other `pending` payment → [NetworkReason].
 *    - `succeeded` → refreshes purchases, returns [UnknownReason].
 *    - `waiting_for_capture` → [TimeoutReason].
 *    - `canceled` / `cancelled` → [TextError] with the payment's error message.
 *    - any other status → [ThrowableReason].
 */
internal suspend fun InAppPaymentsRepository.buyProduct(
    productId: String,
    paymentType: String,
    paymentToken: String
): Reason {
    logInfo("buyProduct(evtatia): productId=$productId, paymentType=$paymentType")

    // Without user data this returns ErrorKind.SECOND before any request, so no payment is
    // created.
    userDataProvider.readUserData() ?: run {
        logInfo("buyProduct(evtatia): user not logged in -> NeedAuthorization")
        return ErrorKind.SECOND
    }

    val request = PaymentTokenParams(
        paymentToken = paymentToken,
        productId = productId,
        paymentType = paymentType
    )

    val result = sendPaymentTokenUseCase.get().createPayment(request)

    // Status is lowercased before matching, so "PENDING" and "pending" take the same branch, and
    // both spellings of cancelled are accepted.
    return result.fold(
        onSuccess = { response ->
            val payment = response.payment
            when (payment.status.lowercase()) {
                "pending" -> {
                    val url = payment.confirmationUrl
                    val paymentId = payment.paymentId

                    // Confirmation needs a non-blank URL, a non-blank id and an unpaid payment.
                    // For example, a valid URL with isPaid = true still yields NetworkReason.
                    if (url.isNullOrBlank() || paymentId.isBlank() || payment.isPaid) {
                        NetworkReason()
                    } else {
                        Confirmation(confirmationUrl = url, purchaseId = paymentId)
                    }
                }
                "canceled", "cancelled" -> {
                    TextError(payment.errorMessage)
                }
                "waiting_for_capture" -> {
                    TimeoutReason()
                }
                "succeeded" -> {
                    // Forces a purchase refresh before success is reported. The refresh result is
                    // not inspected, so the outcome stays UnknownReason either way.
                    getPurchasesUseCase.get().invoke(true)
                    UnknownReason()
                }
                else -> {
                    val exception = IllegalStateException("Unsupported payment status: ${payment.status}")
                    ThrowableReason(exception)
                }
            }
        },
        onFailure = { throwable ->
            logError("buyProduct(evtatia) failed", throwable)
            ThrowableReason(throwable)
        }
    )
}
