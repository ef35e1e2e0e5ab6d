/*
 * Screen action carrying the new email text for the screen.
 */
package ru.evtatia.sdk.auth.email.enter

internal data class ChangeEmail(val email: String) : ScreenAction()
