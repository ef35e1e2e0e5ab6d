package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty as I_2

/**
 * Both fields are nullable, so either may be absent from the error body.
 */
data class TechnicalErrorResponse(
        @I_2("retryAfter")
        val retryAfter: Int?,
        @I_2("description")
        val description: String?
) : ApiErrorBodyResponse()
