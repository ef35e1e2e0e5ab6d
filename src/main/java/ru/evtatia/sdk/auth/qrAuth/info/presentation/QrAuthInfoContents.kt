package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.QrAuthConfig

// The QR info step's four states as SuccessScreenLambda kind 1 draws them, in their plainest form. The
// states are the first commit's ViewStateMapper outputs (its last kind) under the names that file gives them.

typealias InfoContent = ContentState
typealias InfoLoading = LoadingState
typealias InfoError = ErrorInfoState
typealias InfoFailure = ErrorAcceptState

/** Loading the request. */
@Composable
fun QrAuthInfoLoading() {
    CircularProgressIndicator()
}

/** The request's text, allow (onAction) and decline (onDismiss). */
@Composable
fun QrAuthInfoContent(state: InfoContent, @Suppress("UNUSED_PARAMETER") config: QrAuthConfig?, onAction: () -> Unit, onDismiss: () -> Unit) {
    Column {
        Text(stringResource(R.string.qr_auth_info_title))
        Text(state.info)
        Button(onClick = onAction) { Text(stringResource(R.string.qr_auth_accept)) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.qr_auth_decline)) }
    }
}

/** The request could not be loaded: its message and close (onBack). */
@Composable
fun QrAuthInfoError(state: InfoError, onBack: () -> Unit) {
    Column {
        Text(state.failure)
        Button(onClick = onBack) { Text(stringResource(R.string.qr_auth_close)) }
    }
}

/** The approval failed: its message and retry (onAction). */
@Composable
fun QrAuthInfoFailure(state: InfoFailure, onAction: () -> Unit) {
    Column {
        Text(state.failure)
        Button(onClick = onAction) { Text(stringResource(R.string.qr_auth_retry)) }
    }
}
