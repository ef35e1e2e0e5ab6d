package app.auth.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.auth.ChangePasswordEvent
import app.auth.ChangePasswordScreenState
import app.auth.OnBackClicked
import app.auth.OnCurrentPasswordChanged
import app.auth.OnNewPasswordChanged
import app.auth.OnRepeatPasswordChanged
import app.auth.OnSubmitClicked
import ru.cyleno.vaglauncher.R

/** The change-password form: the three fields with their errors, the submit button, back. */
@Composable
internal fun ChangePasswordContent(
    state: ChangePasswordScreenState,
    onIntent: (ChangePasswordEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.feature_profile_ui_change_password_title), style = MaterialTheme.typography.headlineSmall)
        PasswordField(state.currentPassword, state.currentPasswordFieldError, R.string.feature_profile_ui_change_password_current, !state.isLoading) {
            onIntent(OnCurrentPasswordChanged(it))
        }
        PasswordField(state.newPassword, state.newPasswordFieldError, R.string.feature_profile_ui_change_password_new, !state.isLoading) {
            onIntent(OnNewPasswordChanged(it))
        }
        PasswordField(state.repeatNewPassword, state.repeatPasswordFieldError, R.string.feature_profile_ui_change_password_repeat, !state.isLoading) {
            onIntent(OnRepeatPasswordChanged(it))
        }
        state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { onIntent(OnSubmitClicked) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.feature_profile_ui_change_password_submit))
            }
        }
        TextButton(onClick = { onIntent(OnBackClicked) }) { Text(stringResource(android.R.string.cancel)) }
    }
}

/** A masked text field with its label and, under it, its error if it has one. */
@Composable
internal fun PasswordField(value: String, error: String?, label: Int, enabled: Boolean, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = error?.let { { Text(it) } },
        enabled = enabled,
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        modifier = Modifier.fillMaxWidth(),
    )
}
