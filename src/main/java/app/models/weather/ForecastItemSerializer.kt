/*
 * Reads and writes ForecastItem as a structure with the single optional element forecastday, whose
 * serializer is taken from ForecastItem.childSerializers so decoding and encoding share one
 * instance. Decoding passes a flag saying whether the element was seen, and ForecastItem turns an
 * unseen list into an empty one. Encoding leaves out an empty list, so an absent list stays absent
 * across a round trip.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models.weather

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ForecastItemSerializer : GeneratedSerializer<ForecastItem> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.cyleno.vaglauncher.models.weather.ForecastItemResponse",
            this,
            1
        ).apply {
            // true marks forecastday optional, matching the empty-list fallback in ForecastItem.
            addElement("forecastday", true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ForecastItem.childSerializers[0])
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ForecastItem {
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = ForecastItem.childSerializers
        var forecastday: List<ForecastDay>? = null
        var isDone = true
        var bitMask0 = 0
        while (isDone) {
            val indexOf = beginStructure.decodeElementIndex(descriptor)
            when (indexOf) {
                -1 -> isDone = false
                0 -> {
                    forecastday = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        childSerializers[0] as KSerializer<List<ForecastDay>?>,
                        forecastday
                    )
                    // Assigned rather than or-ed because 1 is the only bit this type uses, and
                    // ForecastItem reads bit 0 to tell an absent list from a present one.
                    bitMask0 = 1
                }
                else -> throw UnknownFieldException(indexOf)
            }
        }
        beginStructure.endStructure(descriptor)
        return ForecastItem(bitMask0, forecastday)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ForecastItem) {
        val beginStructure = encoder.beginStructure(descriptor)
        val forecastday = value.forecastday
        // The list is written when the format asks for defaults or when it differs from an empty
        // list. A list of two days is written, while an empty one is skipped unless defaults are
        // requested.
        if (beginStructure.shouldEncodeElementDefault(
                descriptor,
                0
            ) || forecastday != emptyList<ForecastDay>()
        ) {
            beginStructure.encodeSerializableElement(
                descriptor,
                0,
                ForecastItem.childSerializers[0] as KSerializer<List<ForecastDay>?>,
                forecastday
            )
        }
        beginStructure.endStructure(descriptor)
    }
}
