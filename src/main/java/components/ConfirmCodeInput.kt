package components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import composables.AuthTextField

/**
 * The field of a code sent by e-mail, with its [label] above and the step's [error] under it
 * (none when null); the step decides what a typed code means.
 */
@Composable
fun ConfirmCodeInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    error: String?,
    enabled: Boolean,
    singleLine: Boolean,
) = AuthTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    label = label,
    error = error,
    enabled = enabled,
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    singleLine = singleLine,
)
