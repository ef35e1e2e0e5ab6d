/*
 * Screen action carrying an updated email value together with its validity flag.
 */
package ru.evtatia.sdk.auth.email.enter

internal data class EmailChanged(
    val email: String,
    val isValidEmail: Boolean
) : ScreenAction()
