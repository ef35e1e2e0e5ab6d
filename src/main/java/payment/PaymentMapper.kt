/*
 * Maps a payment status response to EvtatiaPaymentDetails, throwing IllegalStateException when the
 * payment id or status is missing.
 */
package payment

import billing.model.EvtatiaPaymentDetails
import com.bumptech.glide.d_2
import profile.dto.response.PaymentStatusResponse

object PaymentMapper {
    @JvmStatic
    fun toDomain(response: PaymentStatusResponse): EvtatiaPaymentDetails {
        val paymentId = checkNotNull(response.paymentId) {
            "payment_id is missing"
        }
        val status = checkNotNull(response.status) {
            "payment status is missing"
        }

        // Both spellings match in any letter case, so "CANCELLED" and "canceled" both set
        // isCanceled.
        val isCanceled = status.equals("canceled", ignoreCase = true) ||
            status.equals("cancelled", ignoreCase = true)

        // The cancellation fields are copied only for a canceled payment and are null otherwise; a
        // null paid flag becomes false and null metadata an empty map.
        return EvtatiaPaymentDetails(
            paymentId = paymentId,
            status = status,
            isPaid = response.paid ?: false,
            amountValue = response.amountValue,
            amountCurrency = response.amountCurrency,
            description = response.description,
            confirmationUrl = response.confirmationUrl,
            receiptUrl = response.receiptUrl,
            createdAt = response.createdAt,
            capturedAt = response.capturedAt,
            metadata = response.metadata?.let { d_2.toPlainMap(it) }.orEmpty(),
            cancellationParty = if (isCanceled) response.cancellationParty else null,
            cancellationReason = if (isCanceled) response.cancellationReason else null,
            cancellationMessage = if (isCanceled) response.cancellationMessage else null
        )
    }
}
