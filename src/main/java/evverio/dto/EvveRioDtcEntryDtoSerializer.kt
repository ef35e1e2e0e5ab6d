/*
 * Hand-written kotlinx.serialization serializer for EvveRioDtcEntryDto. deserialize reads code and
 * status in any order, records which ones arrived in a bit mask, and passes that mask to the DTO
 * constructor. serialize writes a field only when it is nonzero or the format asks for defaults.
 * The file-level suppression gives access to the internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor.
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

/**
 * Сериализатор для [EvveRioDtcEntryDto]: оба поля необязательны,
 * нулевые значения не пишутся, если формат этого не требует.
 */
@OptIn(InternalSerializationApi::class)
object EvveRioDtcEntryDtoSerializer : GeneratedSerializer<EvveRioDtcEntryDto> {
    /**
     * The element order, 0 for code and 1 for status, must match the indexes used in deserialize
     * and serialize. Both elements are marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.cyleno.vaglauncher.feature.evverio.data.api.EvveRioDtcEntryDto", this, 2).apply {
        addElement("code", true)
        addElement("status", true)
    }

    /**
     * This order follows the descriptor indexes: Long for code, Int for status.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): EvveRioDtcEntryDto {
        var code = 0L
        var status = 0
        // Битовая маска прочитанных полей: 1 — code, 2 — status
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> { code = composite.decodeLongElement(descriptor, 0); seen = seen or 1 }
                1 -> { status = composite.decodeIntElement(descriptor, 1); seen = seen or 2 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Arguments go in the order code, mask, status. For example, input holding only status 5
        // leaves code 0 and gives seen 2.
        return EvveRioDtcEntryDto(code, seen, status)
    }

    override fun serialize(encoder: Encoder, value: EvveRioDtcEntryDto) {
        val composite = encoder.beginStructure(descriptor)
        // A zero code is left out unless the encoder requires defaults; for example, code 0 with
        // status 3 writes only status.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.code != 0L) composite.encodeLongElement(descriptor, 0, value.code)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.status != 0) composite.encodeIntElement(descriptor, 1, value.status)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
