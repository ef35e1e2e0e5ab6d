package effects

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow

/** The shared pieces app/util/ComposeUtils.kt's nickname screen draws (NicknameScreen, NicknameInputContent). */
object SharedComposables {
    /** Hands each value of [effects] to [onEach] while the screen is shown ([CollectEffect]). */
    @Composable
    @JvmStatic
    fun <T> CollectEffects(effects: Flow<T>, onEach: suspend (T) -> Unit) {
        CollectEffect(effects, onEach)
    }

    /** An outlined text field with its [label]. */
    @Composable
    @JvmStatic
    fun TextInput(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        label: String,
        enabled: Boolean,
        singleLine: Boolean,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            label = { Text(label) },
            singleLine = singleLine,
        )
    }
}
