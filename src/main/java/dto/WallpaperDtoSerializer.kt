/*
 * Converts WallpaperDto to and from kotlinx.serialization formats as a structure of three required
 * elements: id, filename and requireBuy. deserialize decodes elements in whatever order the
 * decoder yields them, records each present one in a bit mask, and passes that mask with the
 * values to the WallpaperDto constructor. serialize always writes all three elements in index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object WallpaperDtoSerializer : GeneratedSerializer<WallpaperDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ru.cyleno.vaglauncher.models.dto.WallpaperDto") {
        element<String>("id", isOptional = false)
        element<String>("filename", isOptional = false)
        element<Boolean>("requireBuy", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): WallpaperDto = decoder.beginStructure(descriptor).let {
        // bit mask of the elements that were present in the input
        var seen = 0

        var id: String? = null

        var filename: String? = null

        // Stays false when the input lacks requireBuy; within this method, the missing bit in seen
        // is the only record of that.
        var requireBuy = false

        var running = true

        while (running) {
            // Returns -1 when the structure ends; any other index outside 0 to 2 throws
            // UnknownFieldException.
            when (val i = it.decodeElementIndex(descriptor)) {
                -1 -> running = false
                0 -> {
                    id = it.decodeStringElement(descriptor, 0)
                            seen = seen or 1
                }
                1 -> {
                    filename = it.decodeStringElement(descriptor, 1)
                            seen = seen or 2
                }
                2 -> {
                    requireBuy = it.decodeBooleanElement(descriptor, 2)
                            seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        it.endStructure(descriptor)
        // The mask goes second, after id; with all three elements present it is 1 or 2 or 4, which
        // is 7.
        return@let WallpaperDto(id, seen, filename, requireBuy)
    }

    override fun serialize(encoder: Encoder, value: WallpaperDto) {
        val composite = encoder.beginStructure(descriptor)
        // Nothing is skipped, so every encoded WallpaperDto carries all three keys.
        composite.encodeStringElement( descriptor, 0, value.id)
        composite.encodeStringElement( descriptor, 1, value.filename)
        composite.encodeBooleanElement( descriptor, 2, value.requireBuy)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
            emptyArray()
}
