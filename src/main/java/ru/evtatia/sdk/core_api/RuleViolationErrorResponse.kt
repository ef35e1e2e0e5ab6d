package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty as I_2
import e5.m_2

data class RuleViolationErrorResponse(
        @I_2("rule")
        val rule: m_2,
        @I_2("description")
        val description: String?
) : ApiErrorBodyResponse() {


    fun <T> ruleTo(errorClass: Class<T>): T{
        // The shared mapper is used, so its settings also apply to this conversion.
        return Serializer.jacksonObjectMapper.b(rule, errorClass)
    }
}
