package buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The lowered call of [PrimaryButton] (Buttons.kt; the same parameters in order: text, modifier, progress,
 * enabled, onClick, then composer, changed and the defaults mask) as app/flow3/ComposeLambda2.kt kinds 3 and 7
 * make it: it hands them on, a set mask bit leaving that argument at its default.
 */
object PrimaryButton {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        text: String, modifier: Modifier?, loading: Boolean, flag: Boolean, onClick: Function0<*>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            PrimaryButton(
                text,
                if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                progress = defaults and 4 == 0 && loading,
                enabled = defaults and 8 != 0 || flag,
                onClick = { onClick.invoke() },
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
