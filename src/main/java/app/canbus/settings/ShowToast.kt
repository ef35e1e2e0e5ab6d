/*
 * Event that asks the screen to show message as a short toast.
 */
package app.canbus.settings

data class ShowToast(val message: String) : UiEvent
