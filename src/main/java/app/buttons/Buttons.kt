package app.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The launcher's buttons and sizes as app/ui/util/ComposeHelpers' lowered screens call them. */
object Buttons {

    /** The screen's main action: a filled button with its text (the two trailing slots are left out). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun primaryButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, icon: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = { Button({ onClick() }, modifier ?: Modifier, enabled) { Text(text) } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** value sp as a packed TextUnit (unit type 1, sp, in the high word; the float's bits in the low one). */
    @JvmStatic
    fun toSp(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
