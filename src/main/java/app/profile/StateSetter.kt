package app.profile

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.runtime.MutableState
import app.widget2.WidgetCatalogEntry

// Callback writing its argument into a state holder, selected by mode
internal class StateSetter(
    private val state: MutableState<Any?>,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // Each mode casts the input to its own type, and a mismatched input throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val value = input as Boolean
                state.value = value
            }
            1 -> {
                val layout = input as TextLayoutResult
                // Mode 1 only ever sets true, when the text takes more than one line; it never resets to false.
                if (layout.multiParagraph.lineCount > 1) {
                    state.value = true
                }
            }
            2 -> state.value = input as TextLayoutResult
            3 -> state.value = input as WidgetCatalogEntry
            else -> state.value = input as String
        }
    }
}
