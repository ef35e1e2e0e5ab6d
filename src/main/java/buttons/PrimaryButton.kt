package buttons

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The sign-in SDK's main button as app/flow3/ComposeLambda2.kt kinds 3 and 7 call it in its lowered form (text,
 * modifier, loading, a flag both calls leave at its default, onClick, composer, changed, defaults; declared in no
 * file): a material button with the text, not clickable while [loading].
 */
object PrimaryButton {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        text: String, modifier: Modifier?, loading: Boolean, flag: Boolean, onClick: Function0<*>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Button({ onClick.invoke() }, modifier ?: Modifier, enabled = !loading) { Text(text) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
