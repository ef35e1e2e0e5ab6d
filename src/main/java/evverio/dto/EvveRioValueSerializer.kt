package evverio.dto

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the reply type by its `cmd`: "data_widgets" is telemetry, "data_dtc" a fault list. Any
 * other command still decodes, as [EvveRioUnknownResponseDto], so a newer box firmware does not
 * break the poller.
 */
object EvveRioValueSerializer : JsonContentPolymorphicSerializer<EvveRioValue>(EvveRioValue::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<EvveRioValue> =
        when (element.jsonObject["cmd"]?.jsonPrimitive?.contentOrNull) {
            "data_widgets" -> EvveRioTelemetryResponseDto.serializer()
            "data_dtc" -> EvveRioDtcResponseDto.serializer()
            else -> EvveRioUnknownResponseDto.serializer()
        }
}
