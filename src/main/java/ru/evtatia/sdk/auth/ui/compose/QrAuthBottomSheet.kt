package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/** The choose-account step's offer to sign in with a QR code instead: [onQrAuth] takes it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun QrAuthBottomSheet(
    @Suppress("UNUSED_PARAMETER") errorMessageResolver: ErrorMessageResolver,
    @Suppress("UNUSED_PARAMETER") processType: ProcessType,
    onQrAuth: () -> Unit,
    onDismiss: () -> Unit,
) = ModalBottomSheet(onDismissRequest = onDismiss) {
    Column(Modifier.padding(24.dp)) {
        Text(stringResource(R.string.auth_select_qr_title))
        TextButton(onClick = onQrAuth) { Text(stringResource(R.string.qr_auth_accept)) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.qr_auth_close)) }
    }
}
