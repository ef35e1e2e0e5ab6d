/*
 * Holds the non-nullable integer retryAfter value read from JSON.
 */
package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty

data class ProcessApiResponseBody(
    @JsonProperty("retryAfter")
    val retryAfter: Int
)
