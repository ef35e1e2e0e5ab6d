/*
 * State passed to updateState after a successful change, holding the formatted success message.
 */
package app.auth

data class ShowToast(val message: String)
