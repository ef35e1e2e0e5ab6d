package app.ui

/** Shows a message to the user; the box settings screen hands in its toast. */
class TextCallback(private val show: (String) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) = show(text)
}
