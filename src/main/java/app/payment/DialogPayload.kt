package app.payment

/**
 * A payment effect the main activity shows as a dialog (a finished purchase): the title, the
 * message and the text of the button that closes it.
 */
class DialogPayload(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val buttonText: String,
) : Payload
