/*
 * Reads and writes ErrorDetail as a structure of three elements, code, message and details.
 * deserialize accepts the elements in any order, records each seen index in a bit mask and then
 * requires code and message to be present, even if their values are null. serialize always writes
 * those two and writes details only when it is set or defaults are encoded.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer
import ru.evtatia.sdk.kassa.payments.api.a_2

@OptIn(InternalSerializationApi::class)
object ErrorDetailSerializer : GeneratedSerializer<ErrorDetail> {
	/**
	 * Element order fixes the indices used below: 0 code, 1 message, 2 details. Only details is
	 * marked optional.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.cyleno.vaglauncher.feature.profile.data.dto.response.ErrorDetail", this, 3).apply {
		addElement("code", false)
		addElement("message", false)
		addElement("details", true)
	}

	/**
	 * One serializer per element, in descriptor index order, each passed through a_2.A.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		a_2.A(StringSerializer),
		a_2.A(StringSerializer),
		a_2.A(JsonObjectSerializer),
	)

	override fun deserialize(decoder: Decoder): ErrorDetail = decoder.decodeStructure(descriptor) {
		var flags: Int = 0
		var code: String? = null
		var message: String? = null
		var details: JsonObject? = null
		// The loop ends when decodeElementIndex returns -1, the end-of-structure marker. Any other
		// index outside 0..2 throws UnknownFieldException.
		var index: Int = decodeElementIndex(descriptor)
		while (index != -1) {
			when (index) {
			0 -> {
				code = decodeNullableSerializableElement(descriptor, index, StringSerializer, code)
				flags = flags or 0b1
			}
			1 -> {
				message = decodeNullableSerializableElement(descriptor, index, StringSerializer, message)
				flags = flags or 0b10
			}
			2 -> {
				details = decodeNullableSerializableElement(descriptor, index, JsonObjectSerializer, details)
				flags = flags or 0b100
			}
			else -> throw UnknownFieldException(index)
			}
			index = decodeElementIndex(descriptor)
		}
		
		// code and message must both have been read
		if (0b11 != flags and 0b11) {
			// Example: input with only code gives flags 0b001, which masks to 0b01, so this throws
			// and reports message as missing.
			throwMissingFieldException(flags, 0b11, descriptor)
		}
		ErrorDetail(
		code = code,
		message = message,
		details = details
		)
	}

	override fun serialize(encoder: Encoder, value: ErrorDetail): Unit = encoder.encodeStructure(descriptor) {
		// code and message are written even when null, so the output always carries the two keys
		// that deserialize requires.
		encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.code)
		encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.message)
		// optional element: written when set or when the format encodes defaults
		if (shouldEncodeElementDefault(descriptor, 2) || value.details != null) {
			encodeNullableSerializableElement(descriptor, 2, JsonObjectSerializer, value.details)
		}
		
	}
	/**
	 * Empty because ErrorDetail has no type parameters.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
