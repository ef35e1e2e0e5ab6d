package composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.ui.compose.AuthTheme

/**
 * A one-line form field of the sign-in steps with its [label], a [placeholder] while empty, and
 * an [errorText] under it that also marks the field.
 */
@Composable
fun TextInput(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
    label: String,
    errorText: String?,
    enabled: Boolean,
) {
    Column(modifier = modifier) {
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(label) },
            placeholder = { Text(placeholder) },
            isError = errorText != null,
            singleLine = true,
        )
        errorText?.let { Text(it, style = AuthTheme.typography.caption, color = AuthTheme.colors.text.error) }
    }
}
