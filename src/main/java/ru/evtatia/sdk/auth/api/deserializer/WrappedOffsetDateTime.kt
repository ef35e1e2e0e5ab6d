package ru.evtatia.sdk.auth.api.deserializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Routes are serialized into navigation arguments, and OffsetDateTime has no serializer of its
 * own: this wrapper carries a deadline (code expiry, next resend) through a route as ISO-8601 text.
 */
@Serializable(with = WrappedOffsetDateTime.Companion::class)
class WrappedOffsetDateTime(val value: OffsetDateTime) {

    override fun equals(other: Any?): Boolean = other is WrappedOffsetDateTime && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    companion object : KSerializer<WrappedOffsetDateTime> {
        override val descriptor =
            PrimitiveSerialDescriptor("ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: WrappedOffsetDateTime) {
            encoder.encodeString(value.value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        }

        override fun deserialize(decoder: Decoder): WrappedOffsetDateTime =
            WrappedOffsetDateTime(OffsetDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }
}

/**
 * Process errors carry bare OffsetDateTime deadlines; they use this to stay serializable.
 */
object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    override val descriptor =
        PrimitiveSerialDescriptor("ru.evtatia.sdk.auth.api.deserializer.OffsetDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        encoder.encodeString(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }

    override fun deserialize(decoder: Decoder): OffsetDateTime =
        OffsetDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
