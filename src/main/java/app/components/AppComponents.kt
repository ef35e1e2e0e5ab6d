package app.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import widgets.BackTopBar

/**
 * The launcher's form pieces as the lowered screens of app/ui/util/ComposeHelpers call them, with the
 * composer and change flags passed in (a bit of defaults set means that argument was left out).
 */
object AppComponents {

    /** The screen's back bar: the back arrow alone (widgets.BackTopBar). */
    @JvmStatic
    fun backTopBar(onBack: Function0<*>, composer: Composer, changed: Int) =
        composer.run { BackTopBar { onBack.invoke() } }

    /**
     * A profile form field: an outlined one-line field with its label, error mark, keyboard and, unless
     * left out (defaults 0x40, 0x100), the password transformation and the trailing visibility toggle.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun profileTextField(
        value: String, enabled: Boolean, isError: Boolean, onValueChange: Function1<*, *>, label: Any?,
        modifier: Modifier?, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions,
        trailingIcon: Any?, composer: Composer, changed: Int, defaults: Int
    ) = composer.run {
        OutlinedTextField(
            value, { (onValueChange as (String) -> Any?)(it) }, modifier ?: Modifier, enabled = enabled,
            label = label?.let { { (it as (Composer, Int) -> Unit)(currentComposer, 0) } },
            trailingIcon = trailingIcon?.takeIf { defaults and 0x100 == 0 }
                ?.let { { (it as (Composer, Int) -> Unit)(currentComposer, 0) } },
            isError = isError,
            visualTransformation = visualTransformation?.takeIf { defaults and 0x40 == 0 } ?: VisualTransformation.None,
            keyboardOptions = keyboardOptions, singleLine = true,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.run(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)
}
