/*
 * Action carrying the mapped message when the request fails with RedirectException.
 */
package app.auth

data class CurrentPasswordInvalid(val message: String) : ChangePasswordAction
