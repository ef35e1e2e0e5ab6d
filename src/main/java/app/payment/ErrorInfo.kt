package app.payment

/**
 * A payment problem the main activity shows as a dialog (a cancelled or pending payment, a
 * warning): [code] is the dialog's title, [message] its text, [details] the text of the button
 * that closes it.
 */
class ErrorInfo(
    @JvmField val code: String,
    @JvmField val message: String,
    @JvmField val details: String,
) : Payload
