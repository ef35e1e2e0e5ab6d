package app.auth.compose

import androidx.compose.ui.text.input.TextFieldValue
import functional.Transformer
import kotlin.Unit

internal class MaxLengthTextListener(
    private val maxLength: Int,
    private val onChange: Transformer,
    private val filterText: String
) : Transformer {
    /**
     * Expects a TextFieldValue; any other type throws ClassCastException. Always returns Unit.
     */
    override fun invoke(value: Any): Any {
        val newText = value as TextFieldValue
        // Input is ignored when the new text is longer than maxLength
        val txt =
            if (newText.text.length > maxLength) null
            else newText.text
        if (txt != null) {
            // Keeps the leading digits; a missing match is passed on as "null"
            val text = digitsRegex.matchAt(txt, 0)?.value.toString()
            onChange.invoke(text)
        }
        return Unit
    }
}
