package ru.evtatia.sdk.auth.qrAuth.failure.presentation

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
import ru.evtatia.sdk.auth.qrAuth.failure.Canceled
import ru.evtatia.sdk.auth.qrAuth.failure.Failed
import ru.evtatia.sdk.auth.qrAuth.failure.FailureEffect
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * The QR sign-in could not be approved: the failure's message (the general one when none came),
 * and Close, which tells the host it [Failed]; Back only [Canceled] it.
 */
@Composable
internal fun QrAuthFailureScreen(
    route: QrAuthRoute.AuthFailure,
    errorMessageResolver: ErrorMessageResolver,
    onEffect: suspend (FailureEffect) -> Unit,
) {
    val scope = rememberCoroutineScope()
    BackHandler { scope.launch { onEffect(Canceled) } }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.qr_auth_failure_title), style = MaterialTheme.typography.headlineSmall)
        Text(
            route.failure?.let(errorMessageResolver::getFailureMessage) ?: stringResource(R.string.auth_default_error),
            modifier = Modifier.testTag("QrAuth.failure"),
        )
        Button(
            onClick = { scope.launch { onEffect(Failed) } },
            modifier = Modifier.fillMaxWidth().testTag("QrAuth.close"),
        ) {
            Text(stringResource(R.string.qr_auth_close))
        }
    }
}
