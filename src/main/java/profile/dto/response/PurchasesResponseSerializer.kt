/*
 * Maps PurchasesResponse to and from an object with a purchases array and an entitlements object.
 * The list element reuses the serializer stored at index 0 of PurchasesResponse.serializers, so
 * each purchase goes through PurchaseResponseSerializer, while entitlements stay an untyped
 * JsonObject. Decoding gathers both elements, marks them in a bit mask, and fails unless both
 * appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package profile.dto.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonObject

@OptIn(InternalSerializationApi::class)
internal object PurchasesResponseSerializer : KSerializer<PurchasesResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.cyleno.vaglauncher.feature.profile.data.dto.response.PurchasesResponse") {
            // Index 0 for purchases and index 1 for entitlements are the indices that serialize
            // and deserialize pass.
            element("purchases", PurchasesResponse.serializers[0]!!.descriptor)
            element("entitlements", JsonObject.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: PurchasesResponse) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, PurchasesResponse.serializers[0]!!, value.purchases)
            encodeSerializableElement(descriptor, 1, JsonObject.serializer(), value.entitlements)
        }
    }

    override fun deserialize(decoder: Decoder): PurchasesResponse = decoder.decodeStructure(descriptor) {
        // Fetched once before the loop, not each time a purchases element is read.
        val purchasesSerializer = PurchasesResponse.serializers[0]!!
        var purchases: List<PurchaseResponse>? = null
        var entitlements: JsonObject? = null
        var setBits = 0
        var finished = false
        while (!finished) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> finished = true
                0 -> { purchases = decodeSerializableElement(descriptor, 0, purchasesSerializer, purchases); setBits = setBits or 0x1 }
                1 -> { entitlements = decodeSerializableElement(descriptor, 1, JsonObject.serializer(), entitlements); setBits = setBits or 0x2 }
                else -> throw UnknownFieldException(index)
            }
        }
        // Both elements are required
        if ((setBits and 0x3) != 0x3) throwMissingFieldException(setBits, 0x3, descriptor)
        // With mask 0x3, input holding only purchases leaves setBits at 0x1, so the check above
        // throws; reaching this line means both assertions hold.
        PurchasesResponse(purchases!!, entitlements!!)
    }
}
