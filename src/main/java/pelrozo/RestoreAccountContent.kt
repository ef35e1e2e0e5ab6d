package pelrozo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.auth.compose.PasswordField
import ru.cyleno.vaglauncher.R

/**
 * The account pending deletion, its purge date and the restore button; the password field only
 * when sign-in left no password to reuse.
 */
@Composable
internal fun RestoreAccountContent(
    state: PelroZoScreenState,
    onIntent: (PelroZoEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.feature_profile_ui_restore_account_title), style = MaterialTheme.typography.headlineSmall)
        Text(state.email)
        state.purgeAfterFormatted?.let { Text(stringResource(R.string.feature_profile_ui_restore_account_purge_after, it)) }
        if (state.needPasswordInput) {
            PasswordField(state.password, state.passwordFieldError, R.string.feature_profile_ui_password, !state.isLoading) {
                onIntent(OnPasswordChanged(it))
            }
        }
        state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (state.isLoading) {
            CircularProgressIndicator()
        } else if (state.canRestore) {
            Button(onClick = { onIntent(RestoreClicked) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.feature_profile_ui_restore_account_submit))
            }
        }
        TextButton(onClick = { onIntent(BackClicked) }) { Text(stringResource(android.R.string.cancel)) }
    }
}
