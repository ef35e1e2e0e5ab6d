/*
 * Converts ForecastDay to and from a four-element structure named date, date_epoch, day and astro,
 * handing day and astro to WeatherResponseSerializer and WeatherAstroSerializer. The descriptor
 * fixes each element's index. childSerializers lists the nullable serializer for each index in
 * that same order, and deserialize and serialize address elements by those indexes. Decoding
 * records in a bit mask which elements were actually read and passes that mask to the ForecastDay
 * constructor together with the values. Encoding passes every element to the encoder, null or not.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models.weather

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ForecastDaySerializer : GeneratedSerializer<ForecastDay> {
    /**
     * The 4 passed here must equal the number of addElement calls below, and the order of those
     * calls sets the indexes 0 to 3 used everywhere else in this object.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.cyleno.vaglauncher.models.weather.ForecastDayResponse",
            this,
            4
        ).apply {
            // false marks each element as not optional in the descriptor, but deserialize does not
            // check this, so an absent element just stays null with its mask bit clear.
            addElement("date", false)
            addElement("date_epoch", false)
            addElement("day", false)
            addElement("astro", false)
        }

    /**
     * ForecastDay has no type parameters, so no serializers are supplied for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Entries must stay in descriptor index order, and each is wrapped with nullable because every
     * element may be decoded as null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            LongSerializer.nullable,
            WeatherResponseSerializer.nullable,
            WeatherAstroSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ForecastDay {
        var bitMask0 = 0
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var date: String? = null
        var dateEpoch: Long? = null
        var day: WeatherResponse? = null
        var astro: WeatherAstro? = null
        var indexOf: Int
        var isDone = true
        // Reads elements in whatever order the input gives until decodeElementIndex returns -1.
        // Each case decodes with the current local as the previous value and sets that element's
        // bit, so input holding only date and astro gives 1 or 8 = 9.
        while (isDone) {
            indexOf = compositeDecoder.decodeElementIndex(descriptor)
            when (indexOf) {
                -1 -> isDone = false
                0 -> {
                    date = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        date
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    dateEpoch = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        LongSerializer,
                        dateEpoch
                    )
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    day = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        WeatherResponseSerializer,
                        day
                    )
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    astro = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        WeatherAstroSerializer,
                        astro
                    )
                    bitMask0 = bitMask0 or 8
                }
                else -> throw UnknownFieldException(indexOf)
            }
        }
        indexOf = bitMask0
        // endStructure runs after the loop and before the constructor, so the decoder has consumed
        // the whole structure before the object is built.
        compositeDecoder.endStructure(descriptor)
        val forecastDay = ForecastDay(
            indexOf,
            date,
            dateEpoch,
            day,
            astro,
        )
        return forecastDay
    }

    override fun serialize(encoder: Encoder, value: ForecastDay) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            0,
            StringSerializer,
            value.date
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            1,
            LongSerializer,
            value.dateEpoch
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            2,
            WeatherResponseSerializer,
            value.day
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            3,
            WeatherAstroSerializer,
            value.astro
        )
        beginStructure.endStructure(descriptor)
    }
}
