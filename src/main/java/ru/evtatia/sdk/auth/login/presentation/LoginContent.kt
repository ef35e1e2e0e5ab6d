/*
 * Immutable login screen content, pairing a progress flag with the entered login text.
 */
package ru.evtatia.sdk.auth.login.presentation

internal data class LoginContent(
    val isProgress: Boolean,
    val login: String
) : LoginEvent {
    override fun toString(): String = "Content(isProgress=$isProgress, login=$login)"
}
