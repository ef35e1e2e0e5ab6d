/*
 * Converts WeatherAstro to and from a structure of four nullable string elements: sunrise, sunset,
 * moonrise and moonset. deserialize walks the elements in input order, passing the current local
 * as the previous value, and builds a bit mask of the indexes it saw. That mask goes to the
 * WeatherAstro constructor ahead of the four strings. serialize hands all four elements to the
 * encoder in index order every time, nulls included.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object WeatherAstroSerializer : GeneratedSerializer<WeatherAstro> {
    /**
     * The element count 4 must match the addElement calls, whose order gives sunrise index 0
     * through moonset index 3.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.cyleno.vaglauncher.models.weather.WeatherAstroResponse",
            this,
            4
        ).apply {
            // Elements are declared non-optional, yet deserialize does not verify the mask, so a
            // missing time decodes to null.
            addElement("sunrise", false)
            addElement("sunset", false)
            addElement("moonrise", false)
            addElement("moonset", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * One nullable string serializer per element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): WeatherAstro {
        var bitMask0 = 0
        val beginStructure = decoder.beginStructure(descriptor)
        var sunrise: String? = null
        var sunset: String? = null
        var moonrise: String? = null
        var moonset: String? = null
        var indexOf: Int
        var isDone = true
        // Runs until decodeElementIndex returns -1. Sunrise sets bit 1, sunset 2, moonrise 4 and
        // moonset 8, so input with only sunrise and moonrise gives a mask of 1 or 4 = 5.
        while (isDone) {
            indexOf = beginStructure.decodeElementIndex(descriptor)
            when (indexOf) {
                -1 -> isDone = false
                0 -> {
                    sunrise = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        sunrise
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    sunset = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        sunset
                    )
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    moonrise = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        moonrise
                    )
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    moonset = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        moonset
                    )
                    bitMask0 = bitMask0 or 8
                }
                else -> throw UnknownFieldException(indexOf)
            }
        }
        // The mask is copied into indexOf only to pass it as the constructor's first argument.
        // endStructure follows so the whole structure is consumed before WeatherAstro is built.
        indexOf = bitMask0
        beginStructure.endStructure(descriptor)
        val weatherAstro = WeatherAstro(
            indexOf,
            sunrise,
            sunset,
            moonrise,
            moonset,
        )
        return weatherAstro
    }

    /**
     * Every element is handed to the encoder in index order without checking for null, and whether
     * a null is actually written depends on the format.
     */
    override fun serialize(encoder: Encoder, value: WeatherAstro) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            0,
            StringSerializer,
            value.sunrise
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            1,
            StringSerializer,
            value.sunset
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            2,
            StringSerializer,
            value.moonrise
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            3,
            StringSerializer,
            value.moonset
        )
        beginStructure.endStructure(descriptor)
    }
}
