// Stand-ins for V4.V_2's lowered calls in glide/d_2.kt and AppComposeUtils.kt:
// - x(onBack, composer, changed): the screens' back top bar, handed on to app.components.AppComponents.backTopBar;
// - s(value, enabled, isError, onValueChange, supportingText, 3 slots left at their defaults, keyboardOptions, one
//   more, composer, changed, defaults): the single-line text field, material3's OutlinedTextField;
// - S(view, id): a generated binding's child look-up, androidx.viewbinding.ViewBindings.findChildViewById
//   (BnplPartsOrderFragment.kt:45-75).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package V4

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

object V_2 {
    @JvmStatic
    fun S(view: android.view.View, id: Int): android.view.View? =
        androidx.viewbinding.ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun x(onBack: Function0<*>, composer: Composer, changed: Int) =
        app.components.AppComponents.backTopBar(onBack, composer, changed)

    @JvmStatic
    fun s(
        value: String, enabled: Boolean, isError: Boolean, onValueChange: Function1<*, *>, supportingText: Any?,
        slot5: Any?, slot6: Any?, keyboardOptions: KeyboardOptions?, slot8: Any?, composer: Composer, changed: Int,
        defaults: Int,
    ) {
        val call: @Composable () -> Unit = {
            OutlinedTextField(
                value = value,
                onValueChange = { (onValueChange as (String) -> Any?).invoke(it) },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                isError = isError,
                supportingText = (supportingText as? Function2<*, *, *>)?.let { slot ->
                    { (slot as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }
                },
                keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                singleLine = true,
            )
        }
        (call as (Composer, Int) -> Unit)(composer, 0)
    }
}
