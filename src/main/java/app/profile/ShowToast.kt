/*
 * Carries a toast message string as a StoreEvent.
 */
package app.profile

data class ShowToast(val message: String) : StoreEvent
