/*
 * Reads and writes ForecastResponse, the top-level structure with optional location, forecast and
 * current elements, delegating them to WeatherLocationSerializer, ForecastItemSerializer and
 * WeatherResponseSerializer. Through ForecastItemSerializer, the forecast element reaches
 * ForecastDaySerializer for each day. Decoding accepts the elements in any order, remembers in a
 * bit mask which ones appeared, and hands that mask with the values to the ForecastResponse
 * constructor. Encoding treats null as the value to omit, so only non-null elements are written
 * unless the format requests defaults.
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

object ForecastResponseSerializer : GeneratedSerializer<ForecastResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.cyleno.vaglauncher.models.weather.ForecastResponse",
            this,
            3
        ).apply {
            // All three elements are optional, so an input missing any of them still decodes,
            // leaving that value null.
            addElement("location", true)
            addElement("forecast", true)
            addElement("current", true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Order must match the descriptor indexes 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            WeatherLocationSerializer.nullable,
            ForecastItemSerializer.nullable,
            WeatherResponseSerializer.nullable,
        )
    }

    override fun deserialize(
        decoder: Decoder,
    ): ForecastResponse {
        var bitMask0 = 0
        val beginStructure = decoder.beginStructure(descriptor)
        var location: WeatherLocation? = null
        var forecast: ForecastItem? = null
        var current: WeatherResponse? = null
        var isDone = true
        // Loops until decodeElementIndex returns -1. Bits 1, 2 and 4 stand for location, forecast
        // and current, so an input holding only location and current yields 1 or 4 = 5.
        while (isDone) {
            val indexOf = beginStructure.decodeElementIndex(descriptor)
            when (indexOf) {
                -1 -> {
                    isDone = false
                }
                0 -> {
                    location = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        WeatherLocationSerializer,
                        location
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    forecast = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        ForecastItemSerializer,
                        forecast
                    )
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    current = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        WeatherResponseSerializer,
                        current
                    )
                    bitMask0 = bitMask0 or 4
                }
                else -> {
                    // An index outside 0 to 2 cannot be mapped to a property and aborts decoding
                    // with UnknownFieldException.
                    throw UnknownFieldException(indexOf)
                }
            }
        }
        beginStructure.endStructure(descriptor)
        return ForecastResponse(
            bitMask0,
            location,
            forecast,
            current,
        )
    }

    override fun serialize(encoder: Encoder, value: ForecastResponse) {
        val beginStructure = encoder.beginStructure(
            descriptor
        )
        // Each element is written when shouldEncodeElementDefault says defaults are wanted or when
        // the value is non-null. With location set and the other two null, only location is
        // emitted by default.
        if (beginStructure.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.location != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                0,
                WeatherLocationSerializer,
                value.location
            )
        }
        if (beginStructure.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.forecast != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                1,
                ForecastItemSerializer,
                value.forecast
            )
        }
        if (beginStructure.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.current != null
        ) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                2,
                WeatherResponseSerializer,
                value.current
            )
        }
        beginStructure.endStructure(descriptor)
    }
}
