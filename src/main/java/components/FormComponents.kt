package components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/** The form pieces app/util/ComposeUtils.kt's change-password form draws (ChangePasswordContent, PasswordField). */
object FormComponents {
    /** Sends the system back press to [onBack] while the form is shown. */
    @Composable
    @JvmStatic
    fun BackPressHandler(onBack: () -> Unit) {
        BackHandler(onBack = onBack)
    }

    /** One outlined text field of the form, as wide as the form. */
    @Composable
    @JvmStatic
    fun InputField(
        value: String,
        enabled: Boolean,
        isError: Boolean,
        onValueChange: (String) -> Unit,
        label: @Composable () -> Unit,
        visualTransformation: VisualTransformation,
        keyboardOptions: KeyboardOptions,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = label,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = true,
        )
    }
}
