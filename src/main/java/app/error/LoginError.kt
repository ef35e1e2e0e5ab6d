/*
 * Event carrying a login failure message, delivered as a LoginEvent.
 */
package app.error

data class LoginError(val message: String) : LoginEvent
