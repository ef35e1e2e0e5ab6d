package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, matching the optional keys in the serializer.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.response.SendPaymentTokenResponse")
data class SendPaymentTokenResponse(
    val payment: PaymentStatusResponse? = null,
    @SerialName("idempotence_key") val idempotenceKey: String? = null
)
