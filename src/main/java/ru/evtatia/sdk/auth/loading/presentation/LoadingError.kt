/*
 * Carries a loading failure message and whether it came from social-account authentication.
 */
package ru.evtatia.sdk.auth.loading.presentation

data class Error(
    val failure: String,
    val isSocialAccountFailure: Boolean
    ) : LoadingEvent
