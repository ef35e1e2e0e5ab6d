package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty as I_2
import com.fasterxml.jackson.databind.JsonNode

data class RuleViolationErrorResponse(
        @I_2("rule")
        val rule: JsonNode,
        @I_2("description")
        val description: String?
) : ApiErrorBodyResponse() {


    fun <T> ruleTo(errorClass: Class<T>): T{
        // The shared mapper is used, so its settings also apply to this conversion.
        return Serializer.jacksonObjectMapper.treeToValue(rule, errorClass)
    }
}
