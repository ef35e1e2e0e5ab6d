/*
 * Converts SendLogResponse to and from kotlinx.serialization formats as a structure with two
 * optional nullable elements, ok and id. deserialize reads element indices until the decoder
 * reports the end, keeps the last value read for each element and passes a bit mask of the present
 * elements to the SendLogResponse constructor. serialize writes each element only when it is
 * non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SendLogResponseSerializer : GeneratedSerializer<SendLogResponse> {
    /**
     * Element order fixes the indices, 0 for ok and 1 for id, that deserialize and serialize both
     * rely on.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.cyleno.vaglauncher.models.dto.SendLogResponse") {
        element<Boolean?>("ok", isOptional = true)
        element<Int?>("id", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf<KSerializer<*>>(Boolean.serializer().nullable, Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): SendLogResponse = decoder.beginStructure(descriptor).let {
        // bit mask of the elements that were present in the input
        var seen = 0

        var ok: Boolean? = null

        var id: Int? = null

        var running = true

        while (running) {
            // The index is -1 at the end of the structure; any index other than 0 or 1 raises
            // UnknownFieldException.
            when (val i = it.decodeElementIndex(descriptor)) {
                -1 -> running = false
                0 -> {
                    ok = it.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), ok)
                            seen = seen or 1
                }
                1 -> {
                    id = it.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), id)
                            seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        it.endStructure(descriptor)
        // For input holding only id, seen is 2; with both elements present it is 3.
        return@let SendLogResponse(seen, ok, id)
    }

    override fun serialize(encoder: Encoder, value: SendLogResponse) {
        val output = encoder.beginStructure(descriptor)
        // With ok null and id 5, a format that skips defaults writes only id.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.ok != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.ok)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.id)
        }

        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
            emptyArray()
}
