/*
 * Reads and writes ForgotPasswordResponse as a structure with one optional message element.
 * Nothing is required, so deserialize builds the result without a missing-field check. serialize
 * leaves message out when it is null and defaults are not encoded.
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
import ru.evtatia.sdk.kassa.payments.api.a_2

@OptIn(InternalSerializationApi::class)
object ForgotPasswordResponseSerializer : GeneratedSerializer<ForgotPasswordResponse> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.cyleno.vaglauncher.feature.profile.data.dto.response.ForgotPasswordResponse", this, 1).apply {
		// Marked optional, which matches the null default of the message property.
		addElement("message", true)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		a_2.A(StringSerializer),
	)

	override fun deserialize(decoder: Decoder): ForgotPasswordResponse = decoder.decodeStructure(descriptor) {
		var flags: Int = 0
		var message: String? = null
		var index: Int = decodeElementIndex(descriptor)
		// An empty object ends the loop at once and leaves message null.
		while (index != -1) {
			when (index) {
			0 -> {
				message = decodeNullableSerializableElement(descriptor, index, StringSerializer, message)
				flags = flags or 0b1
			}
			else -> throw UnknownFieldException(index)
			}
			index = decodeElementIndex(descriptor)
		}
		
				// No presence check precedes construction, so an absent message and an explicit
				// null both yield message = null.
				ForgotPasswordResponse(
		message = message
		)
	}

	override fun serialize(encoder: Encoder, value: ForgotPasswordResponse): Unit = encoder.encodeStructure(descriptor) {
		// optional element: written when set or when the format encodes defaults
		if (shouldEncodeElementDefault(descriptor, 0) || value.message != null) {
			// Example: ForgotPasswordResponse(null) under default Json settings writes an empty
			// object, and that object decodes back to message = null.
			encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.message)
		}
		
	}
	/**
	 * Empty because the type is not generic.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
