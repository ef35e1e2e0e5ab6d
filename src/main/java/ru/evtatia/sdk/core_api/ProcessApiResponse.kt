/*
 * Wraps a ProcessApiResponseBody read from the JSON "error" property.
 */
package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty

data class ProcessApiResponse(
    @JsonProperty("error")
    val error: ProcessApiResponseBody
)
