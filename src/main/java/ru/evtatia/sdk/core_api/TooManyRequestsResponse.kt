package ru.evtatia.sdk.core_api

import V4.I_2

/**
 * retryAfter is required here, while TechnicalErrorResponse lets it be null.
 */
data class TooManyRequestsResponse(
    @I_2("retryAfter")
    val retryAfter: Int
) : ApiErrorBodyResponse()
