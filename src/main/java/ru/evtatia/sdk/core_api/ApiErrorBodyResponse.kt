package ru.evtatia.sdk.core_api

/**
 * Body of a non-2xx answer of the auth center. The API wrappers turn each kind (rule violation,
 * permission, technical error, too many requests) into the Failure a screen shows.
 */
sealed class ApiErrorBodyResponse
