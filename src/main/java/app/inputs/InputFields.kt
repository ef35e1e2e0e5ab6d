package app.inputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The fuel editor's input field as app/ui/util/ComposeHelpers.ixdeRiaContent calls it (composer and change
 * flags passed in): an outlined one-line field, full width, with its label and, when given (defaults 0x8,
 * 0x10 clear), a placeholder and a suffix (the price's currency per litre).
 */
object InputFields {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun inputField(
        value: String, onValueChange: (String) -> Unit, label: String, placeholder: Any?, suffix: Any?,
        isError: Boolean, readOnly: Boolean, keyboardOptions: KeyboardOptions, composer: Composer, changed: Int,
        defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            OutlinedTextField(
                value, onValueChange, Modifier.fillMaxWidth(), readOnly = readOnly, label = { Text(label) },
                placeholder = placeholder?.let { { (it as (Composer, Int) -> Unit)(currentComposer, 0) } },
                suffix = suffix?.let { { (it as (Composer, Int) -> Unit)(currentComposer, 0) } },
                isError = isError, keyboardOptions = keyboardOptions, singleLine = true,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
