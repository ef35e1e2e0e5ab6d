package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonProperty as I_2

/**
 * The body is read from the "error" key and declared non-null.
 */
data class ProcessApiResponse(
    @I_2("error")
    val error: ProcessApiResponseBody
)
