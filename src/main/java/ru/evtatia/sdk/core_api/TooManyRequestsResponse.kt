/*
 * Error body carrying only a non-nullable retryAfter integer from JSON.
 */
package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty

data class TooManyRequestsResponse(
    @JsonProperty("retryAfter")
    val retryAfter: Int
) : ApiErrorBodyResponse()
