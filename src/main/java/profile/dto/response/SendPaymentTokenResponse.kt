/*
 * Holds a payment result and an idempotence key, both optional and null by default.
 */
package profile.dto.response

import kotlinx.serialization.Serializable

@Serializable(with = SendPaymentTokenResponseSerializer::class)
data class SendPaymentTokenResponse(
    val payment: PaymentStatusResponse? = null,
    val idempotenceKey: String? = null
)
