/*
 * Passport screen state that holds the failure message text to show.
 */
package ru.evtatia.sdk.auth.passport.presentation

data class Error(
    val failure: String
) : PassportState
