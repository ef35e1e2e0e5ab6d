/*
 * Converts a WeatherResponse to and from any kotlinx.serialization format as a structure of eleven
 * elements at fixed indices. The descriptor sets each element's name and index. serialize writes
 * the properties in index order. deserialize reads indices in whatever order the decoder reports
 * them, and records which ones it saw in a bitmask that it passes to the WeatherResponse
 * constructor. childSerializers must list the same serializers in the same index order as the
 * descriptor, and the nested condition always goes through WeatherConditionSerializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models.weather

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object WeatherResponseSerializer : GeneratedSerializer<WeatherResponse> {


    /**
     * Each element's index is the position of its addElement call, and the count 11 must equal the
     * number of those calls. The names are the keys in the serialized form, so a key "temp_c" maps
     * to index 2. The false argument marks every element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.vaglauncher.models.weather.WeatherResponse", this, 11).apply {
        addElement("time_epoch", false)
        addElement("time", false)
        addElement("temp_c", false)
        addElement("is_day", false)
        addElement("wind_kph", false)
        addElement("wind_degree", false)
        addElement("wind_dir", false)
        addElement("maxtemp_c", false)
        addElement("mintemp_c", false)
        addElement("avgtemp_c", false)
        addElement("condition", false)
    }


    /**
     * WeatherResponse has no type parameters, so there are no serializers to report here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: WeatherResponse) {
        // All element writes must happen between beginStructure and the closing endStructure on
        // the same composite encoder.
        encoder.beginStructure(descriptor).apply {
            // Each property goes through the nullable encoding call, so a null property is written
            // as a null value instead of failing. The index given must match the descriptor entry
            // for the same name.
            encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.timeEpoch)
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.time)
            encodeNullableSerializableElement(descriptor, 2, FloatSerializer, value.tempC)
            encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.isDay)
            encodeNullableSerializableElement(descriptor, 4, FloatSerializer, value.windKph)
            encodeNullableSerializableElement(descriptor, 5, IntSerializer, value.windDegree)
            encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.windDir)
            encodeNullableSerializableElement(descriptor, 7, FloatSerializer, value.maxtempC)
            encodeNullableSerializableElement(descriptor, 8, FloatSerializer, value.mintempC)
            encodeNullableSerializableElement(descriptor, 9, FloatSerializer, value.avgtempC)
            // The nested condition object is written as its own structure by
            // WeatherConditionSerializer.
            encodeNullableSerializableElement(descriptor, 10, WeatherConditionSerializer, value.condition)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): WeatherResponse {
        // Every local starts as null, so an element absent from the input reaches the constructor
        // as null.
        var timeEpoch: Long? = null
        var time: String? = null
        var tempC: Float? = null
        var isDay: Int? = null
        var windKph: Float? = null
        var windDegree: Int? = null
        var windDir: String? = null
        var maxtempC: Float? = null
        var mintempC: Float? = null
        var avgtempC: Float? = null
        var condition: WeatherCondition? = null
        val descriptor = descriptor
        // Bit n is set once element n has been decoded. For example, input holding only time_epoch
        // and temp_c gives 0x1 or 0x4 = 0x5.
        var bitMask00 = 0
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // The decoder yields element indices until DECODE_DONE, in input order rather than
        // descriptor order, and it may yield the same index more than once.
        loop@ while (true) {
            // Any index outside 0 to 10 ends decoding with UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // The current value is passed as the previous value, so a repeated key is
                    // decoded with the earlier result available to the decoder.
                    timeEpoch = input.decodeNullableSerializableElement(descriptor, index, LongSerializer, timeEpoch)
                    bitMask00 = bitMask00 or 0x1
                }
                1 -> {
                    time = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, time)
                    bitMask00 = bitMask00 or 0x2
                }
                2 -> {
                    tempC = input.decodeNullableSerializableElement(descriptor, index, FloatSerializer, tempC)
                    bitMask00 = bitMask00 or 0x4
                }
                3 -> {
                    isDay = input.decodeNullableSerializableElement(descriptor, index, IntSerializer, isDay)
                    bitMask00 = bitMask00 or 0x8
                }
                4 -> {
                    windKph = input.decodeNullableSerializableElement(descriptor, index, FloatSerializer, windKph)
                    bitMask00 = bitMask00 or 0x10
                }
                5 -> {
                    windDegree = input.decodeNullableSerializableElement(descriptor, index, IntSerializer, windDegree)
                    bitMask00 = bitMask00 or 0x20
                }
                6 -> {
                    windDir = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, windDir)
                    bitMask00 = bitMask00 or 0x40
                }
                7 -> {
                    maxtempC = input.decodeNullableSerializableElement(descriptor, index, FloatSerializer, maxtempC)
                    bitMask00 = bitMask00 or 0x80
                }
                8 -> {
                    mintempC = input.decodeNullableSerializableElement(descriptor, index, FloatSerializer, mintempC)
                    bitMask00 = bitMask00 or 0x100
                }
                9 -> {
                    avgtempC = input.decodeNullableSerializableElement(descriptor, index, FloatSerializer, avgtempC)
                    bitMask00 = bitMask00 or 0x200
                }
                10 -> {
                    condition = input.decodeNullableSerializableElement(descriptor, index, WeatherConditionSerializer, condition)
                    bitMask00 = bitMask00 or 0x400
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the loop ends, and before the object is built.
        input.endStructure(descriptor)
        // The constructor takes the presence mask first, then the eleven values in descriptor
        // index order.
        return WeatherResponse(bitMask00, timeEpoch, time, tempC, isDay, windKph, windDegree, windDir, maxtempC, mintempC, avgtempC, condition)
    }

    /**
     * The entries must follow descriptor index order. Every one is wrapped as nullable, which
     * matches the nullable element calls in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>>  = arrayOf<KSerializer<*>> (
        LongSerializer.nullable,
        StringSerializer.nullable,
        FloatSerializer.nullable,
        IntSerializer.nullable,
        FloatSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        FloatSerializer.nullable,
        FloatSerializer.nullable,
        FloatSerializer.nullable,
        WeatherConditionSerializer.nullable,
    )
}
