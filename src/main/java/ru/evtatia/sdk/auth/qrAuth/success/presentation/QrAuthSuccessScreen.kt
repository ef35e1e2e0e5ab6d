package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.qrAuth.success.QrSuccess

/**
 * The sign-in on the other device is allowed. Done and Back both end the flow with
 * [QrSuccess.Finish]: the approval is made whichever way the user leaves.
 */
@Composable
internal fun QrAuthSuccessScreen(onEffect: suspend (QrSuccess) -> Unit) {
    val scope = rememberCoroutineScope()
    val finish = { scope.launch { onEffect(QrSuccess.Finish) }; Unit }
    BackHandler(onBack = finish)
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            stringResource(R.string.qr_auth_success_title),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.testTag("QrAuth.success"),
        )
        Button(onClick = finish, modifier = Modifier.fillMaxWidth().testTag("QrAuth.done")) {
            Text(stringResource(R.string.qr_auth_done))
        }
    }
}
