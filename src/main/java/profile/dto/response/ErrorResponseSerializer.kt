/*
 * Reads and writes ErrorResponse as a one-element structure and hands the error element to
 * ErrorDetailSerializer. The error key must be present on input, though its value may be null.
 */
package profile.dto.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import ru.evtatia.sdk.kassa.payments.api.a_2

@OptIn(InternalSerializationApi::class)
object ErrorResponseSerializer : GeneratedSerializer<ErrorResponse> {
	/**
	 * error is index 0 and is not optional, so leaving it out fails decoding.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.cyleno.vaglauncher.feature.profile.data.dto.response.ErrorResponse", this, 1).apply {
		addElement("error", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		a_2.A(ErrorDetailSerializer),
	)

	override fun deserialize(decoder: Decoder): ErrorResponse = decoder.decodeStructure(descriptor) {
		var flags: Int = 0
		var error: ErrorDetail? = null
		var index: Int = decodeElementIndex(descriptor)
		while (index != -1) {
			when (index) {
			0 -> {
				// A non-null value is decoded by ErrorDetailSerializer, so a detail object that is
				// present but lacks code or message still fails there.
				error = decodeNullableSerializableElement(descriptor, index, ErrorDetailSerializer, error)
				flags = flags or 0b1
			}
			else -> throw UnknownFieldException(index)
			}
			index = decodeElementIndex(descriptor)
		}
		
		// error must have been read
		if (0b1 != flags and 0b1) {
			// Example: an empty object leaves flags at 0, which masks to 0 rather than 0b1, so
			// this throws for error.
			throwMissingFieldException(flags, 0b1, descriptor)
		}
		ErrorResponse(
		error = error
		)
	}

	override fun serialize(encoder: Encoder, value: ErrorResponse): Unit = encoder.encodeStructure(descriptor) {
		// Written unconditionally, so a null error is emitted as an explicit null rather than
		// skipped.
		encodeNullableSerializableElement(descriptor, 0, ErrorDetailSerializer, value.error)
		
	}
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
