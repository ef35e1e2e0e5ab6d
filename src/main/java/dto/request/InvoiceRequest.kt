package dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of `purchases/evtatia/create-payment`: the checkout's payment token for one product, sent
 * with a fresh idempotence key so a retried call does not charge twice.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.request.InvoiceRequest")
data class InvoiceRequest(
    @SerialName("product_id") val productId: String,
    @SerialName("payment_token") val paymentToken: String,
    @SerialName("payment_type") val paymentType: String,
    @SerialName("idempotence_key") val idempotenceKey: String,
)
