package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * Asks whether to start the expired [processType] again: "start again" is [onPositiveClick],
 * "cancel" and a dismiss are [onNegativeClick]. The registration's expiry is the one such error
 * the auth center names, so its text is shown for every process.
 */
@Composable
internal fun ResetProcessDialog(
    errorMessageResolver: ErrorMessageResolver,
    processType: ProcessType,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onNegativeClick,
        text = { Text(errorMessageResolver.getProcessErrorMessage(RegistrationProcessError.ProcessExpired)) },
        confirmButton = { TextButton(onClick = onPositiveClick) { Text(stringResource(R.string.auth_reset_process_restart)) } },
        dismissButton = { TextButton(onClick = onNegativeClick) { Text(stringResource(android.R.string.cancel)) } },
    )
}
