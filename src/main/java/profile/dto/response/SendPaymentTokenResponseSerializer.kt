/*
 * Maps SendPaymentTokenResponse to and from an object with optional payment and idempotence_key
 * keys. Because both elements are optional, deserialize performs no missing-field check, and an
 * empty object yields both values null. serialize skips any null value unless the format encodes
 * defaults, so a response with both fields null encodes as an empty object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package profile.dto.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object SendPaymentTokenResponseSerializer : KSerializer<SendPaymentTokenResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.cyleno.vaglauncher.feature.profile.data.dto.response.SendPaymentTokenResponse") {
            // The payment element delegates to the PaymentStatusResponse serializer and accepts an
            // explicit null.
            element("payment", PaymentStatusResponse.serializer().nullable.descriptor, isOptional = true)
            element("idempotence_key", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: SendPaymentTokenResponse) {
        encoder.encodeStructure(descriptor) {
            // Null equals the default, so omitting it loses nothing: decoding the absent key gives
            // null again.
            if (shouldEncodeElementDefault(descriptor, 0) || value.payment != null) encodeNullableSerializableElement(descriptor, 0, PaymentStatusResponse.serializer(), value.payment)
            if (shouldEncodeElementDefault(descriptor, 1) || value.idempotenceKey != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.idempotenceKey)
        }
    }

    override fun deserialize(decoder: Decoder): SendPaymentTokenResponse = decoder.decodeStructure(descriptor) {
        var payment: PaymentStatusResponse? = null
        var idempotenceKey: String? = null
        var setBits = 0
        var finished = false
        while (!finished) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> finished = true
                // An explicit null value and an absent key both leave payment null.
                0 -> { payment = decodeNullableSerializableElement(descriptor, 0, PaymentStatusResponse.serializer(), payment); setBits = setBits or 0x1 }
                1 -> { idempotenceKey = decodeNullableSerializableElement(descriptor, 1, String.serializer(), idempotenceKey); setBits = setBits or 0x2 }
                else -> throw UnknownFieldException(index)
            }
        }
        // Nothing is required, so the object is built whichever elements were seen.
        SendPaymentTokenResponse(payment, idempotenceKey)
    }
}
