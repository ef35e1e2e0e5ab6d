/*
 * Maps PurchaseResponse to and from a structure with snake_case keys such as product_key and
 * purchased_at. The descriptor fixes element order, and serialize and deserialize both address
 * elements by that index, so indices 0 to 6 must stay in step across all three. Decoding reads
 * each element into a local, records it in a bit mask, and builds the object only after the mask
 * passes the required-field check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package profile.dto.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonObject

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object PurchaseResponseSerializer : KSerializer<PurchaseResponse> {
    /**
     * Indices follow declaration order, from id at 0 to features at 6; expires_at alone is
     * optional, so only it may be absent from input.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.cyleno.vaglauncher.feature.profile.data.dto.response.PurchaseResponse") {
            element("id", String.serializer().descriptor)
            // product_key accepts null but is not optional: a JSON null passes, yet a missing key
            // fails the required check.
            element("product_key", String.serializer().nullable.descriptor)
            element("store", String.serializer().descriptor)
            element("status", String.serializer().descriptor)
            element("purchased_at", String.serializer().descriptor)
            element("expires_at", String.serializer().nullable.descriptor, isOptional = true)
            element("features", JsonObject.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: PurchaseResponse) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.productKey)
            encodeStringElement(descriptor, 2, value.store)
            encodeStringElement(descriptor, 3, value.status)
            encodeStringElement(descriptor, 4, value.purchasedAt)
            // expires_at is left out when null unless the format encodes defaults, which matches
            // its null default in PurchaseResponse.
            if (shouldEncodeElementDefault(descriptor, 5) || value.expiresAt != null) encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.expiresAt)
            encodeSerializableElement(descriptor, 6, JsonObject.serializer(), value.features)
        }
    }

    override fun deserialize(decoder: Decoder): PurchaseResponse = decoder.decodeStructure(descriptor) {
        var id: String? = null
        var productKey: String? = null
        var store: String? = null
        var status: String? = null
        var purchasedAt: String? = null
        var expiresAt: String? = null
        var features: JsonObject? = null
        // Bit n is set when element n is read; for example, reading id and store gives 0x1 or 0x4,
        // which is 0x5.
        var setBits = 0
        while (true) {
            // decodeElementIndex yields -1 when the object ends; any index outside 0 to 6 throws
            // UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> { id = decodeStringElement(descriptor, 0); setBits = setBits or 0x1 }
                1 -> { productKey = decodeNullableSerializableElement(descriptor, 1, String.serializer(), productKey); setBits = setBits or 0x2 }
                2 -> { store = decodeStringElement(descriptor, 2); setBits = setBits or 0x4 }
                3 -> { status = decodeStringElement(descriptor, 3); setBits = setBits or 0x8 }
                4 -> { purchasedAt = decodeStringElement(descriptor, 4); setBits = setBits or 0x10 }
                5 -> { expiresAt = decodeNullableSerializableElement(descriptor, 5, String.serializer(), expiresAt); setBits = setBits or 0x20 }
                6 -> { features = decodeSerializableElement(descriptor, 6, JsonObject.serializer(), features); setBits = setBits or 0x40 }
                else -> throw UnknownFieldException(index)
            }
        }
        // Every element except expires_at is required
        if ((setBits and 0x5f) != 0x5f) throwMissingFieldException(setBits, 0x5f, descriptor)
        // Mask 0x5f covers bits 0 to 4 and bit 6. With features absent, setBits is 0x3f, and 0x3f
        // and 0x5f gives 0x1f, so the check above throws. Once the check passes, none of these
        // assertions can fail.
        PurchaseResponse(id!!, productKey, store!!, status!!, purchasedAt!!, expiresAt, features!!)
    }
}
