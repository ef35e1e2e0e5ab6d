package code

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * The field of a one-time code: digits only, at most [codeLength] of them, so a pasted SMS text
 * leaves just its code. The step decides what a full code means (most send it at once).
 */
@Composable
fun CodeInput(
    value: String,
    modifier: Modifier = Modifier,
    codeLength: Int,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it.filter(Char::isDigit).take(codeLength)) },
        modifier = modifier,
        enabled = enabled,
        singleLine = true,
        placeholder = { Text("•".repeat(codeLength)) },
        textStyle = TextStyle(fontSize = 24.sp, textAlign = TextAlign.Center, letterSpacing = 8.sp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    )
}
