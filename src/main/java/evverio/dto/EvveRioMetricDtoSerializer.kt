/*
 * Converts EvveRioMetricDto to and from any kotlinx.serialization format as four required fields:
 * an integer id, a double value, an integer unit and an integer code. The descriptor fixes the
 * element names and their indices 0 to 3. Both deserialize and serialize address the fields by
 * those numbers, so the descriptor, childSerializers and both methods must keep the same order.
 * Decoding accepts the elements in whatever order the format yields them. It fails on an unknown
 * index or a missing field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package evverio.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object EvveRioMetricDtoSerializer : GeneratedSerializer<EvveRioMetricDto> {
    /**
     * The serial name and the count 4 must match the elements added below; each is marked not
     * optional, so none may be omitted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.cyleno.vaglauncher.feature.evverio.data.api.EvveRioMetricDto", this, 4).apply {
        addElement("id", false)
        addElement("value", false)
        addElement("unit", false)
        addElement("code", false)
    }

    /**
     * Element serializers in index order, matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Double.serializer(), Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): EvveRioMetricDto {
        val serialDescriptor: SerialDescriptor = descriptor
        val input = decoder.beginStructure(serialDescriptor)
        // Each decoded field sets its bit in seen; a missing field raises an error after decoding.
        var seen = 0
        var id = 0
        var value = 0.0
        var unit = 0
        var code = 0
        var shouldContinue: Boolean = true
        while (shouldContinue) {
            val index = input.decodeElementIndex(serialDescriptor)
            when {
                // -1 is the end-of-structure marker (CompositeDecoder.DECODE_DONE), so the loop
                // stops.
                index == -1 -> shouldContinue = false
                index == 0 -> { id = input.decodeIntElement(serialDescriptor, 0); seen = seen or 1 }
                index == 1 -> { value = input.decodeDoubleElement(serialDescriptor, 1); seen = seen or 2 }
                index == 2 -> { unit = input.decodeIntElement(serialDescriptor, 2); seen = seen or 4 }
                index == 3 -> { code = input.decodeIntElement(serialDescriptor, 3); seen = seen or 8 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDescriptor)
        // 15 has bits 1, 2, 4 and 8 set; e.g. if unit is missing, seen is 11, and 15 and 11 gives
        // 11, not 15, so the missing-field exception is thrown.
        if (15 != (15 and seen)) throwMissingFieldException(seen, 15, serialDescriptor)
        return EvveRioMetricDto(
            id = id,
            value = value,
            unit = unit,
            code = code,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: EvveRioMetricDto,
    ) {
        val serialDescriptor: SerialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        // Every field is written at its fixed index and none is skipped, since all four are
        // required.
        output.encodeIntElement(serialDescriptor, 0, value.id)
        output.encodeDoubleElement(serialDescriptor, 1, value.value)
        output.encodeIntElement(serialDescriptor, 2, value.unit)
        output.encodeIntElement(serialDescriptor, 3, value.code)
        output.endStructure(serialDescriptor)
    }
}
