// The plugin's internal serializer classes are used directly here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package evverio.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes EvveRioTelemetryResponseDto by hand through the plugin's GeneratedSerializer
 * contract, under the same serial name as the data class, so element indices 0 to 6 must agree
 * across the descriptor, childSerializers, deserialize and serialize.
 */
@OptIn(InternalSerializationApi::class)
object EvveRioTelemetryResponseDtoSerializer : GeneratedSerializer<EvveRioTelemetryResponseDto> {
	/**
	 * All seven elements are registered as optional, so any of them may be absent from the input;
	 * the order of the addElement calls fixes each element's index.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("ru.cyleno.vaglauncher.feature.evverio.data.api.EvveRioTelemetryResponseDto", this, 7).apply {
			addElement("cmd", true)
			addElement("timestamp", true)
			addElement("memory_monitoring", true)
			addElement("status", true)
			addElement("blocks", true)
			addElement("esp_memory", true)
			addElement("memory", true)
		}

	/**
	 * Entries are positional and must follow the descriptor order; index 4 takes the list
	 * serializer from the DTO's typeSerializers, the same one that deserialize and serialize use.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val stringSerial = StringSerializer
		return arrayOf(
			stringSerial,
			stringSerial.nullable,
			IntSerializer,
			IntSerializer,
			EvveRioTelemetryResponseDto.typeSerializers[4],
			EvveRioEspMemoryDtoSerializer.instance.nullable,
			EvveRioStm32MemoryDtoSerializer.instance.nullable
		)
	}

	override fun deserialize(decoder: Decoder): EvveRioTelemetryResponseDto {
		val descriptor = descriptor
		val compositeDecoder = decoder.beginStructure(descriptor)
		val typeSerial = EvveRioTelemetryResponseDto.typeSerializers
		// One bit per element that was present in the input
		var bitMask = 0

		// These starting values are only placeholders: they reach the constructor together with
		// bitMask, which records which of them were actually read.
		var cmd: String? = null
		var timestamp: String? = null
		var memoryMonitoring = 0
		var status = 0
		var blocks: List<EvveRioTelemetryBlockDto>? = null
		var espMemory: EvveRioEspMemoryDto? = null
		var memory: EvveRioStm32MemoryDto? = null

		var decoding = true
		while (decoding) {
			// decodeElementIndex returns -1 once the structure has no more elements, which ends
			// the loop; an index outside 0 to 6 raises UnknownFieldException.
			when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
				-1 -> {
					decoding = false
				}

				0 -> {
					cmd = compositeDecoder.decodeStringElement(descriptor, 0)
					// Each element sets its own bit, from 1 for cmd up to 64 for memory; input
					// holding only cmd and blocks ends with a mask of 1 or 16, which is 17.
					bitMask = bitMask or 1
				}

				1 -> {
					// The current value is passed back in, so a repeated key is decoded against
					// what was read before.
					timestamp = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, timestamp)
					bitMask = bitMask or 2
				}

				2 -> {
					memoryMonitoring = compositeDecoder.decodeIntElement(descriptor, 2)
					bitMask = bitMask or 4
				}

				3 -> {
					status = compositeDecoder.decodeIntElement(descriptor, 3)
					bitMask = bitMask or 8
				}

				4 -> {
					blocks = compositeDecoder.decodeSerializableElement(descriptor, 4, typeSerial[4], blocks)
					bitMask = bitMask or 16
				}

				5 -> {
					espMemory = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, EvveRioEspMemoryDtoSerializer.instance, espMemory)
					bitMask = bitMask or 32
				}

				6 -> {
					memory = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, EvveRioStm32MemoryDtoSerializer.instance, memory)
					bitMask = bitMask or 64
				}

				else -> {
					throw UnknownFieldException(elementIndex)
				}
			}
		}
		// endStructure must run after the loop and before the object is built, closing the
		// structure opened by beginStructure.
		compositeDecoder.endStructure(descriptor)
		return EvveRioTelemetryResponseDto(bitMask, cmd, timestamp, memoryMonitoring, status, blocks, espMemory, memory)
	}

	override fun serialize(encoder: Encoder, value: EvveRioTelemetryResponseDto) {
		val descriptor = descriptor
		val output = encoder.beginStructure(descriptor)

		val defaults = EvveRioTelemetryResponseDto.Companion

		// Each element is written when the format asks for defaults to be encoded or when the
		// value differs from its default; otherwise a cmd of data_widgets is left out.
		val encodeCmd = output.shouldEncodeElementDefault(descriptor, 0)
		if (encodeCmd || value.cmd != "data_widgets") {
			output.encodeStringElement(descriptor, 0, value.cmd)
		}
		val encodeTimestamp = output.shouldEncodeElementDefault(descriptor, 1)
		if (encodeTimestamp || value.timestamp != null) {
			output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.timestamp)
		}
		val encodeMemoryMonitoring = output.shouldEncodeElementDefault(descriptor, 2)
		if (encodeMemoryMonitoring || value.memoryMonitoring != 0) {
			output.encodeIntElement(descriptor, 2, value.memoryMonitoring)
		}
		val encodeStatus = output.shouldEncodeElementDefault(descriptor, 3)
		if (encodeStatus || value.status != 0) {
			output.encodeIntElement(descriptor, 3, value.status)
		}
		val encodeBlocks = output.shouldEncodeElementDefault(descriptor, 4)
		// List equality is structural, so any empty blocks list counts as the default and is
		// skipped.
		if (encodeBlocks || value.blocks != emptyList<EvveRioTelemetryBlockDto>()) {
			output.encodeSerializableElement(descriptor, 4, EvveRioTelemetryResponseDto.typeSerializers[4], value.blocks)
		}
		val encodeEspMemory = output.shouldEncodeElementDefault(descriptor, 5)
		if (encodeEspMemory || value.espMemory != null) {
			output.encodeNullableSerializableElement(descriptor, 5, EvveRioEspMemoryDtoSerializer.instance, value.espMemory)
		}
		val encodeMemory = output.shouldEncodeElementDefault(descriptor, 6)
		if (encodeMemory || value.memory != null) {
			output.encodeNullableSerializableElement(descriptor, 6, EvveRioStm32MemoryDtoSerializer.instance, value.memory)
		}
		output.endStructure(descriptor)
	}

	/**
	 * The DTO has no type parameters, so there are no parameter serializers to report.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return EMPTY_SERIALIZER_ARRAY
	}
}
