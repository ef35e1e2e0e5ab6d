/*
 * Holds the status of one payment as a flat set of optional fields, with JSON conversion handed to
 * a custom serializer rather than the generated one.
 */
package profile.dto.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field defaults to null, so any value absent from the data stays null, and metadata is kept
 * as raw JSON.
 */
@Serializable(with = PaymentStatusResponseSerializer::class)
data class PaymentStatusResponse(
    val paymentId: String? = null,
    val status: String? = null,
    val paid: Boolean? = null,
    val amountValue: String? = null,
    val amountCurrency: String? = null,
    val description: String? = null,
    val confirmationUrl: String? = null,
    val receiptUrl: String? = null,
    val createdAt: String? = null,
    val capturedAt: String? = null,
    val metadata: JsonObject? = null,
    val cancellationParty: String? = null,
    val cancellationReason: String? = null,
    val cancellationMessage: String? = null
)
