/*
 * PassportCommand, not an event, carrying the message text to show.
 */
package ru.evtatia.sdk.auth.passport

data class ShowSuccessMessage(val message: String): PassportCommand()
