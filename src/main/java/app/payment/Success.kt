package app.payment

/** The payment went through and the purchases were refreshed: the host shows the success dialog. */
object Success : Value
