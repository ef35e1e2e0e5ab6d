/*
 * Intent that submits the entered email and password for login.
 */
package app.error

data class OnLoginClick(val email: String, val password: String) : LoginIntent
