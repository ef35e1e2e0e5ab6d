package composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
) = AuthTextField(
    value = text,
    onValueChange = onValueChange,
    modifier = modifier,
    label = label,
    error = errorText,
    enabled = enabled,
    singleLine = true,
    placeholder = placeholder,
)
