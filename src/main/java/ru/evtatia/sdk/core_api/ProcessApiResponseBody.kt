package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty as I_2

/**
 * retryAfter is a non-nullable Int here, unlike in TechnicalErrorResponse.
 */
data class ProcessApiResponseBody(
    @I_2("retryAfter")
    val retryAfter: Int
)
