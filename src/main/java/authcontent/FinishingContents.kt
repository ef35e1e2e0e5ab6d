package authcontent

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.finishing.success.presentation.ContentState
import ru.evtatia.sdk.auth.finishing.success.presentation.FinishingSuccessNotice

// The finishing step's three states as SuccessScreenLambda kind 0 draws them, in their plainest form.

/** The allow-access state: the client application's title, allow (onAction) and decline (onDismiss). */
@Composable
fun AllowAccessContent(state: ContentState, onAction: () -> Unit, onDismiss: () -> Unit) {
    Column {
        Text(state.applicationInfo.title)
        Button(onClick = onAction) { Text(stringResource(R.string.qr_auth_accept)) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.qr_auth_decline)) }
    }
}

/** The progress state. */
@Composable
fun AuxTokenContent() {
    CircularProgressIndicator()
}

/** An error state: its message, retry (onRetry) and close (onBack). */
@Composable
fun SuccessErrorContent(state: FinishingSuccessNotice, onBack: () -> Unit, onRetry: () -> Unit) {
    Column {
        Text(state.failure)
        Button(onClick = onRetry) { Text(stringResource(R.string.qr_auth_retry)) }
        TextButton(onClick = onBack) { Text(stringResource(R.string.qr_auth_close)) }
    }
}
