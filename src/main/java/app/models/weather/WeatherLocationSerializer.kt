/*
 * Converts WeatherLocation to and from an eight-element structure: name, region, country, lat,
 * lon, tz_id, localtime_epoch and localtime. Seven elements are nullable and go through the
 * nullable element calls, while lon is a plain Double read and written with decodeDoubleElement
 * and encodeDoubleElement. deserialize gathers values in input order, marks each seen index in a
 * bit mask, and passes mask and values to the WeatherLocation constructor in descriptor order.
 * serialize writes the eight elements back in that same order.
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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object WeatherLocationSerializer : GeneratedSerializer<WeatherLocation> {
    /**
     * Eight elements, declared in the order that fixes indexes 0 to 7; the serial names tz_id and
     * localtime_epoch map to indexes 5 and 6.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "ru.cyleno.vaglauncher.models.weather.WeatherLocationResponse",
            this,
            8
        ).apply {
            // All eight are declared non-optional, but deserialize does not check the mask, so
            // absent nullable elements stay null.
            addElement("name", false)
            addElement("region", false)
            addElement("country", false)
            addElement("lat", false)
            addElement("lon", false)
            addElement("tz_id", false)
            addElement("localtime_epoch", false)
            addElement("localtime", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Index 4 uses DoubleSerializer without nullable because lon is decoded and encoded as a
     * non-null Double, while the other seven entries are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): WeatherLocation {
        var bitMask0 = 0
        val beginStructure = decoder.beginStructure(descriptor)
        var name: String? = null
        var region: String? = null
        var country: String? = null
        var lat: Double? = null
        var tzId: String? = null
        var localtimeEpoch: Long? = null
        var localtime: String? = null
        // lon starts at 0.0 rather than null, so a location without lon is built with 0.0 and its
        // bit 16 stays clear.
        var lon = 0.0
        var isDone = true
        // Loops until decodeElementIndex returns -1. Bits run 1, 2, 4 up to 128 for indexes 0 to
        // 7, so all eight elements give 255, and only name plus lon gives 1 or 16 = 17.
        while (isDone) {
            val indexOf = beginStructure.decodeElementIndex(descriptor)
            when (indexOf) {
                -1 -> {
                    isDone = false
                }
                0 -> {
                    name = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        name
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    region = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        region
                    )
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    country = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        country
                    )
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    lat = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        DoubleSerializer,
                        lat
                    )
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    // decodeDoubleElement takes no previous value, so a repeated lon simply
                    // replaces the earlier one.
                    lon = beginStructure.decodeDoubleElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    tzId = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        tzId
                    )
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    localtimeEpoch = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        LongSerializer,
                        localtimeEpoch
                    )
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    localtime = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        StringSerializer,
                        localtime
                    )
                    bitMask0 = bitMask0 or 128
                }
                else -> throw UnknownFieldException(indexOf)
            }
        }
        val i: Int = bitMask0
        beginStructure.endStructure(descriptor)
        // Arguments follow descriptor order, not the order the locals were declared in, so lon
        // goes sixth, between lat and tzId.
        val weatherLocation = WeatherLocation(
            i,
            name,
            region,
            country,
            lat,
            lon,
            tzId,
            localtimeEpoch,
            localtime,
        )
        return weatherLocation
    }

    /**
     * Every nullable element is handed to the encoder even when null, and the format decides
     * whether a null appears in the output.
     */
    override fun serialize(encoder: Encoder, value: WeatherLocation) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            0,
            StringSerializer,
            value.name
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            1,
            StringSerializer,
            value.region
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            2,
            StringSerializer,
            value.country
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            3,
            DoubleSerializer,
            value.lat
        )
        // lon is always written as a number since it cannot be null, unlike its neighbours.
        beginStructure.encodeDoubleElement(descriptor, 4, value.lon)
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            5,
            StringSerializer,
            value.tzId
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            6,
            LongSerializer,
            value.localtimeEpoch
        )
        beginStructure.encodeNullableSerializableElement(
            descriptor,
            7,
            StringSerializer,
            value.localtime
        )
        beginStructure.endStructure(descriptor)
    }
}
