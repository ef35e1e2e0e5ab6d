package ru.evtatia.sdk.core_api

import V4.I_2

/**
 * The body is read from the "error" key and declared non-null.
 */
data class ProcessApiResponse(
    @I_2("error")
    val error: ProcessApiResponseBody
)
