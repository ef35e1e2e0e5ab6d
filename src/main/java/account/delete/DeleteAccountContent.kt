package account.delete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.cyleno.vaglauncher.R

/** What deleting means, the box that accepts it, and the delete button it unlocks. */
@Composable
internal fun DeleteAccountContent(
    state: DeleteAccountScreenState,
    onAction: (DeleteAccountEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.feature_profile_ui_delete_account_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.feature_profile_ui_delete_account_description))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = state.isConsequencesAccepted,
                onCheckedChange = { onAction(OnConsequencesAcceptedChanged(it)) },
                enabled = !state.isLoading,
            )
            Text(stringResource(R.string.feature_profile_ui_delete_account_confirm_checkbox))
        }
        state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(
                onClick = { onAction(DeleteClicked) },
                enabled = state.isConsequencesAccepted,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.feature_profile_ui_delete_account_submit))
            }
        }
        TextButton(onClick = { onAction(DeleteBackClicked) }) { Text(stringResource(android.R.string.cancel)) }
    }
}
