/*
 * Keeps the rule as a raw JsonNode so a caller can convert it to a chosen class later.
 */
package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

data class RuleViolationErrorResponse(
        @JsonProperty("rule")
        val rule: JsonNode,
        @JsonProperty("description")
        val description: String?
) : ApiErrorBodyResponse() {


    /**
     * Conversion goes through the shared Serializer mapper, so its lenient settings and date
     * handlers apply.
     */
    fun <T> ruleTo(errorClass: Class<T>): T{
        return Serializer.jacksonObjectMapper.treeToValue(rule, errorClass)
    }
}
