package app.payment

/** Closes whatever payment dialog is showing; sent when there is no user to pay or check for. */
object HideDialog : Payload
