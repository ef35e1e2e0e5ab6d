package app.error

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
import androidx.compose.ui.unit.dp
import app.auth.compose.PasswordField
import ru.cyleno.vaglauncher.R

/** The sign-in form: address, password, the error line, sign-in, and the links to register and reset. */
@Composable
internal fun LoginContent(
    state: LoginState,
    onIntent: (LoginIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.feature_profile_ui_login), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = state.email,
            onValueChange = { onIntent(OnEmailChanged(it)) },
            label = { Text(stringResource(R.string.feature_profile_ui_email)) },
            isError = state.emailFieldError != null,
            supportingText = state.emailFieldError?.let { { Text(it) } },
            enabled = !state.isLoading,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        PasswordField(state.password, state.passwordFieldError, R.string.feature_profile_ui_password, !state.isLoading) {
            onIntent(OnPasswordChanged(it))
        }
        state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { onIntent(OnLoginClick(state.email, state.password)) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.feature_profile_ui_login))
            }
        }
        TextButton(onClick = { onIntent(ForgotPasswordClicked) }) { Text(stringResource(R.string.feature_profile_ui_forgot_password)) }
        TextButton(onClick = { onIntent(RegisterClicked) }) { Text(stringResource(R.string.feature_profile_ui_register)) }
    }
}
