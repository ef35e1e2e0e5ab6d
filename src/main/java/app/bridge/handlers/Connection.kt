/*
 * Carries a sign-in result string as one kind of SignInService outcome.
 */
package app.bridge.handlers

data class Connection(val result: String) : SignInService
