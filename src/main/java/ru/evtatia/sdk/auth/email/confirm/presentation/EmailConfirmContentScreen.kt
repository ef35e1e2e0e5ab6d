package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buttons.FlatButton
import buttons.PrimaryButton
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.AuthComposables

/**
 * The e-mail code step's content, as [EmailConfirmBody] (the first commit's body slot) draws it for a
 * content state. Declared in no file of the first commit: written from that one call, in its
 * plainest form: the address, the code field, the failure, the confirm button (the typed code to
 * [onConfirm]) and, for an address that is not the account's own, the change-address button (the
 * address to [onChangeEmail]). The bars and their help and back clicks are the scaffold's.
 */
@Composable
@Suppress("LongParameterList", "UNUSED_PARAMETER")
internal fun EmailConfirmContentScreen(
    state: EmailConfirmContent,
    currentUserAccountEmail: Boolean,
    remoteConfig: RemoteConfig,
    processType: ProcessType,
    productType: Config.ProductType,
    onHelp: () -> Unit,
    onConfirm: (String) -> Unit,
    onChangeEmail: (String) -> Unit,
    onBack: () -> Unit,
    onSuccess: () -> Unit,
    onOpenSupport: () -> Unit,
) {
    var code by remember(state.confirmCode) { mutableStateOf(state.confirmCode) }
    val padding = Modifier.padding(AuthComposables.dimens().horizontal)
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(
            text = remoteConfig.emailConfirmLabel ?: stringResource(R.string.auth_email_confirm_label, state.email),
            modifier = padding,
        )
        OutlinedTextField(
            value = code,
            onValueChange = { code = it },
            enabled = !state.isProgress,
            isError = state.failure != null,
            modifier = padding.fillMaxWidth(),
        )
        state.failure?.let { Text(text = it, modifier = padding) }
        PrimaryButton(
            text = stringResource(R.string.auth_email_confirm_action_text),
            modifier = padding.fillMaxWidth(),
            progress = state.isProgress,
            enabled = !state.isProgress,
            onClick = { onConfirm(code) },
        )
        if (!currentUserAccountEmail) {
            FlatButton(
                modifier = padding,
                text = state.email,
                onClick = { onChangeEmail(state.email) },
            )
        }
    }
}
