package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty as I_2

/**
 * retryAfter is required here, while TechnicalErrorResponse lets it be null.
 */
data class TooManyRequestsResponse(
    @I_2("retryAfter")
    val retryAfter: Int
) : ApiErrorBodyResponse()
