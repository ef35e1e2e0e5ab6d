/*
 * Converts WeatherCondition to and from a structure of text, icon and code, where text and icon
 * are strings and code is an integer, all nullable. deserialize reads elements in the order the
 * input supplies, records each seen index as a bit, and passes that mask first to the
 * WeatherCondition constructor. serialize hands all three to the encoder in index order, nulls
 * included.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models.weather

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object WeatherConditionSerializer : GeneratedSerializer<WeatherCondition> {
    /**
     * The 3 given here must equal the number of addElement calls, which fix text at 0, icon at 1
     * and code at 2.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.cyleno.vaglauncher.models.weather.WeatherConditionResponse",
            this,
            3
        ).apply {
            addElement("text", false)
            addElement("icon", false)
            addElement("code", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * IntSerializer at position 2 must stay aligned with the IntSerializer used for code in
     * deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): WeatherCondition {
        var bitMask0 = 0
        val beginStructure = decoder.beginStructure(descriptor)
        var text: String? = null
        var icon: String? = null
        var code: Int? = null
        var indexOf: Int
        var isDone = true
        // Loops until the index is -1. Bits 1, 2 and 4 mark text, icon and code, so a condition
        // with text and code but no icon gives 5 and leaves icon null.
        while (isDone) {
            indexOf = beginStructure.decodeElementIndex(descriptor)
            when (indexOf) {
                -1 -> isDone = false
                0 -> {
                    text = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        text
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    icon = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        icon
                    )
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    code = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        IntSerializer,
                        code
                    )
                    bitMask0 = bitMask0 or 4
                }
                else -> throw UnknownFieldException(indexOf)
            }
        }
        // Elements are declared non-optional, but nothing here checks the mask before building, so
        // any missing element arrives as null.
        indexOf = bitMask0
        beginStructure.endStructure(descriptor)
        val weatherCondition = WeatherCondition(
            indexOf,
            text,
            icon,
            code,
        )
        return weatherCondition
    }

    /**
     * Writes in index order without skipping nulls, though a format may still omit a null on its
     * own.
     */
    override fun serialize(encoder: Encoder, value: WeatherCondition) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            0,
            StringSerializer,
            value.text
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            1,
            StringSerializer,
            value.icon
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            2,
            IntSerializer,
            value.code
        )
        beginStructure.endStructure(descriptor)
    }
}
