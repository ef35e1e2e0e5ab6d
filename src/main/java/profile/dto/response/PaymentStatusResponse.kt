package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field defaults to null, so a missing key decodes as null instead of failing; metadata
 * stays raw JSON.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.response.PaymentStatusResponse")
data class PaymentStatusResponse(
    @SerialName("payment_id") val paymentId: String? = null,
    val status: String? = null,
    val paid: Boolean? = null,
    @SerialName("amount_value") val amountValue: String? = null,
    @SerialName("amount_currency") val amountCurrency: String? = null,
    val description: String? = null,
    @SerialName("confirmation_url") val confirmationUrl: String? = null,
    @SerialName("receipt_url") val receiptUrl: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("captured_at") val capturedAt: String? = null,
    val metadata: JsonObject? = null,
    @SerialName("cancellation_party") val cancellationParty: String? = null,
    @SerialName("cancellation_reason") val cancellationReason: String? = null,
    @SerialName("cancellation_message") val cancellationMessage: String? = null
)
