package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.cyleno.vaglauncher.R

/** The user, the purchases (named by their products), and the account actions. */
@Composable
internal fun ProfileContent(
    state: ProfileScreenState,
    onIntent: (ProfileEvent) -> Unit,
    onLogoutClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier.fillMaxWidth().padding(24.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(state.userName ?: state.email, style = MaterialTheme.typography.headlineSmall)
        Text(state.email)
        if (!state.emailVerified && state.email.isNotEmpty()) {
            // Sent again only once the server's wait is over and no request is under way.
            TextButton(
                onClick = { onIntent(ProfileEvent.ResendEmail) },
                enabled = !state.isResending && state.cooldownSeconds == 0,
            ) {
                Text(
                    if (state.cooldownSeconds > 0) stringResource(R.string.feature_profile_ui_email_resend_cooldown, state.cooldownSeconds)
                    else stringResource(R.string.feature_profile_ui_email_resend),
                )
            }
        }
        state.errorMessage?.let {
            Text(it, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { onIntent(ProfileEvent.Retry) }) { Text(stringResource(R.string.feature_profile_ui_retry)) }
        }
        if (state.isLoading) {
            CircularProgressIndicator()
            Text(stringResource(R.string.feature_profile_ui_purchases_loading))
        } else if (state.purchases.isEmpty()) {
            Text(stringResource(R.string.feature_profile_ui_empty_purchases))
        } else {
            state.purchases.forEach { purchase ->
                val name = state.products.firstOrNull { it.productKey == purchase.productKey }?.name ?: purchase.productKey
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(name)
                    Text(purchase.status.name)
                }
            }
        }
        OutlinedButton(onClick = { onIntent(ProfileEvent.AddPurchase) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.feature_profile_ui_add_purchase))
        }
        OutlinedButton(onClick = { onIntent(ProfileEvent.ChangePassword) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.feature_profile_ui_change_password))
        }
        OutlinedButton(onClick = { onIntent(ProfileEvent.DeleteAccount) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.feature_profile_ui_delete_account))
        }
        Button(onClick = onLogoutClicked, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.feature_profile_ui_logout))
        }
        TextButton(onClick = { onIntent(ProfileEvent.Close) }) { Text(stringResource(android.R.string.cancel)) }
    }
}
