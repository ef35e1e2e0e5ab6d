/*
 * Reads and writes PaymentStatusResponse as a flat structure of fourteen optional elements,
 * matching snake_case names to the camelCase properties by index. The descriptor,
 * childSerializers, the when branches in deserialize and the checks in serialize must all follow
 * the same index order, from 0 payment_id through 13 cancellation_message. Moving an element in
 * one place but not the others would put values into the wrong property. deserialize fills only
 * the elements present and leaves the rest null. serialize omits null elements unless the format
 * encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package profile.dto.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer

@OptIn(InternalSerializationApi::class)
object PaymentStatusResponseSerializer : GeneratedSerializer<PaymentStatusResponse> {
	/**
	 * The last constructor argument, 14, must equal the number of addElement calls below. Every
	 * call passes true, which marks that element optional.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.cyleno.vaglauncher.feature.profile.data.dto.response.PaymentStatusResponse", this, 14).apply {
		// Element names are the keys the format reads and writes, so the key payment_id reaches
		// paymentId through index 0.
		addElement("payment_id", true)
		addElement("status", true)
		addElement("paid", true)
		addElement("amount_value", true)
		addElement("amount_currency", true)
		addElement("description", true)
		addElement("confirmation_url", true)
		addElement("receipt_url", true)
		addElement("created_at", true)
		addElement("captured_at", true)
		// metadata is the one element kept as a raw JsonObject, so its inner keys are not checked
		// here.
		addElement("metadata", true)
		addElement("cancellation_party", true)
		addElement("cancellation_reason", true)
		addElement("cancellation_message", true)
	}

	/**
	 * Each element serializer is wrapped with nullable, in the same index order as the descriptor.
	 * paid uses BooleanSerializer, metadata uses JsonObjectSerializer and the rest use
	 * StringSerializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StringSerializer.nullable,
		StringSerializer.nullable,
		BooleanSerializer.nullable,
		StringSerializer.nullable,
		StringSerializer.nullable,
		StringSerializer.nullable,
		StringSerializer.nullable,
		StringSerializer.nullable,
		StringSerializer.nullable,
		StringSerializer.nullable,
		JsonObjectSerializer.nullable,
		StringSerializer.nullable,
		StringSerializer.nullable,
		StringSerializer.nullable
	)

	override fun deserialize(decoder: Decoder): PaymentStatusResponse = decoder.decodeStructure(descriptor) {
		// Bit n is set when element n is read, and fourteen bits fit in this Int.
		var flags: Int = 0
		var paymentId: String? = null
		var status: String? = null
		var paid: Boolean? = null
		var amountValue: String? = null
		var amountCurrency: String? = null
		var description: String? = null
		var confirmationUrl: String? = null
		var receiptUrl: String? = null
		var createdAt: String? = null
		var capturedAt: String? = null
		var metadata: JsonObject? = null
		var cancellationParty: String? = null
		var cancellationReason: String? = null
		var cancellationMessage: String? = null
		// Elements may arrive in any order. decodeElementIndex returns -1 when the structure ends,
		// and any index above 13 throws UnknownFieldException.
		var index: Int = decodeElementIndex(descriptor)
		while (index != -1) {
			when (index) {
				0 -> {
					// Each branch overwrites its variable, so if a key repeats, the value read
					// last is the one kept.
					paymentId = decodeNullableSerializableElement(descriptor, index, StringSerializer, paymentId)
					flags = flags or 0b1
				}
				1 -> {
					status = decodeNullableSerializableElement(descriptor, index, StringSerializer, status)
					flags = flags or 0b10
				}
				2 -> {
					paid = decodeNullableSerializableElement(descriptor, index, BooleanSerializer, paid)
					flags = flags or 0b100
				}
				3 -> {
					// amount_value is decoded as a String, and no numeric conversion happens here.
					amountValue = decodeNullableSerializableElement(descriptor, index, StringSerializer, amountValue)
					flags = flags or 0b1000
				}
				4 -> {
					amountCurrency = decodeNullableSerializableElement(descriptor, index, StringSerializer, amountCurrency)
					flags = flags or 0b10000
				}
				5 -> {
					description = decodeNullableSerializableElement(descriptor, index, StringSerializer, description)
					flags = flags or 0b100000
				}
				6 -> {
					confirmationUrl = decodeNullableSerializableElement(descriptor, index, StringSerializer, confirmationUrl)
					flags = flags or 0b1000000
				}
				7 -> {
					receiptUrl = decodeNullableSerializableElement(descriptor, index, StringSerializer, receiptUrl)
					flags = flags or 0b10000000
				}
				8 -> {
					createdAt = decodeNullableSerializableElement(descriptor, index, StringSerializer, createdAt)
					flags = flags or 0b100000000
				}
				9 -> {
					capturedAt = decodeNullableSerializableElement(descriptor, index, StringSerializer, capturedAt)
					flags = flags or 0b1000000000
				}
				10 -> {
					// A null here yields null, and any other value that is not an object fails
					// inside JsonObjectSerializer.
					metadata = decodeNullableSerializableElement(descriptor, index, JsonObjectSerializer, metadata)
					flags = flags or 0b10000000000
				}
				11 -> {
					cancellationParty = decodeNullableSerializableElement(descriptor, index, StringSerializer, cancellationParty)
					flags = flags or 0b100000000000
				}
				12 -> {
					cancellationReason = decodeNullableSerializableElement(descriptor, index, StringSerializer, cancellationReason)
					flags = flags or 0b1000000000000
				}
				13 -> {
					cancellationMessage = decodeNullableSerializableElement(descriptor, index, StringSerializer, cancellationMessage)
					// Bit 13, 0b10000000000000, equals 8192 and is the highest bit this loop sets.
					flags = flags or 0b10000000000000
				}
				else -> throw UnknownFieldException(index)
			}
			index = decodeElementIndex(descriptor)
		}
		// No missing-field check precedes construction, since every element is optional. Example:
		// {"payment_id":"p1","paid":true} visits only indices 0 and 2, which gives flags 0b101,
		// and every other argument is null.
		PaymentStatusResponse(
			paymentId = paymentId,
			status = status,
			paid = paid,
			amountValue = amountValue,
			amountCurrency = amountCurrency,
			description = description,
			confirmationUrl = confirmationUrl,
			receiptUrl = receiptUrl,
			createdAt = createdAt,
			capturedAt = capturedAt,
			metadata = metadata,
			cancellationParty = cancellationParty,
			cancellationReason = cancellationReason,
			cancellationMessage = cancellationMessage
		)
	}

	/**
	 * Each element is checked on its own. Under default Json settings, a value with only status
	 * set writes just the status key, and deserialize then restores the other thirteen properties
	 * as null.
	 */
	override fun serialize(encoder: Encoder, value: PaymentStatusResponse): Unit = encoder.encodeStructure(descriptor) {
		// every element is optional: written when set or when the format encodes defaults
		if (shouldEncodeElementDefault(descriptor, 0) || value.paymentId != null) {
			// When shouldEncodeElementDefault is true, a null value is still written, as an
			// explicit null.
			encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.paymentId)
		}
		if (shouldEncodeElementDefault(descriptor, 1) || value.status != null) {
			encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.status)
		}
		if (shouldEncodeElementDefault(descriptor, 2) || value.paid != null) {
			encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.paid)
		}
		if (shouldEncodeElementDefault(descriptor, 3) || value.amountValue != null) {
			encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.amountValue)
		}
		if (shouldEncodeElementDefault(descriptor, 4) || value.amountCurrency != null) {
			encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.amountCurrency)
		}
		if (shouldEncodeElementDefault(descriptor, 5) || value.description != null) {
			encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.description)
		}
		if (shouldEncodeElementDefault(descriptor, 6) || value.confirmationUrl != null) {
			encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.confirmationUrl)
		}
		if (shouldEncodeElementDefault(descriptor, 7) || value.receiptUrl != null) {
			encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.receiptUrl)
		}
		if (shouldEncodeElementDefault(descriptor, 8) || value.createdAt != null) {
			encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.createdAt)
		}
		if (shouldEncodeElementDefault(descriptor, 9) || value.capturedAt != null) {
			encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.capturedAt)
		}
		if (shouldEncodeElementDefault(descriptor, 10) || value.metadata != null) {
			// metadata is written through JsonObjectSerializer, so its nested keys are emitted as
			// stored in the object.
			encodeNullableSerializableElement(descriptor, 10, JsonObjectSerializer, value.metadata)
		}
		if (shouldEncodeElementDefault(descriptor, 11) || value.cancellationParty != null) {
			encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.cancellationParty)
		}
		if (shouldEncodeElementDefault(descriptor, 12) || value.cancellationReason != null) {
			encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.cancellationReason)
		}
		if (shouldEncodeElementDefault(descriptor, 13) || value.cancellationMessage != null) {
			encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.cancellationMessage)
		}
	}

	/**
	 * Empty because PaymentStatusResponse takes no type parameters.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
