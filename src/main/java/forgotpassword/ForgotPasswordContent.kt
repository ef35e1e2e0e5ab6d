package forgotpassword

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
import ru.cyleno.vaglauncher.R

/** The address field and submit button, or once sent, the server's message and the way back. */
@Composable
internal fun ForgotPasswordContent(
    state: ForgotPasswordScreenState,
    onIntent: (ForgotPasswordEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.feature_profile_ui_forgot_password_title), style = MaterialTheme.typography.headlineSmall)
        if (state.isSubmitted) {
            Text(state.serverMessage.orEmpty())
        } else {
            Text(stringResource(R.string.feature_profile_ui_forgot_password_description))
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
            state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (state.isLoading) {
                CircularProgressIndicator()
            } else {
                Button(onClick = { onIntent(ForgotPasswordSubmitClicked) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.feature_profile_ui_forgot_password_submit))
                }
            }
        }
        TextButton(onClick = { onIntent(ForgotPasswordBackClicked) }) {
            Text(stringResource(R.string.feature_profile_ui_forgot_password_back_to_login))
        }
    }
}
