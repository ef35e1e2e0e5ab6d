/*
 * Event carrying a changed password value, delivered as a LoginEvent.
 */
package app.error

data class PasswordChanged(val value: String) : LoginEvent
