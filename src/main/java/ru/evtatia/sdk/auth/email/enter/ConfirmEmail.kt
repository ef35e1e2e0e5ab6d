/*
 * Screen action asking to confirm the email for the given process id.
 */
package ru.evtatia.sdk.auth.email.enter

internal data class ConfirmEmail(val processId: String) : ScreenAction()
