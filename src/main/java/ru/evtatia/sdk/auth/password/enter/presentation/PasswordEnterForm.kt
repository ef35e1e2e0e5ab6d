/*
 * Produces the body of the password entry screen as a composable lambda that receives scaffold
 * padding. A scrollable column holds the title, an optional warning, the account card, the
 * password field and an optional forgot-password link, and the submit button stays pinned below
 * it. The texts depend on processType and productType, and WEBBANKIR reads them from remoteConfig.
 * The typed password lives in the caller's MutableState: each edit writes it there and forwards it
 * to onPasswordChange, and submit sends that value. While state.isProgress is true, the field and
 * the link are disabled and the button shows progress.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import buttons.PrimaryButton
import composables.AuthTextField
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.ui.compose.AccountItem
import ru.evtatia.sdk.auth.ui.compose.AuthTheme
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * Returns a lambda instead of drawing directly, so a scaffold can supply the padding. Every
 * parameter is captured and read whenever the lambda runs.
 */
internal fun PasswordEnterForm(
    state: PasswordContent,
    onSubmit: (String) -> Unit,
    processType: ProcessType,
    productType: Config.ProductType,
    remoteConfig: RemoteConfig?,
    forceLogin: Boolean,
    account: Account?,
    onPasswordChange: (String) -> Unit,
    onForgotPassword: () -> Unit,
    showServices: Boolean,
    password: MutableState<String>,
    resourceProvider: ErrorMessageResolver
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // weight(1f) gives this column all the height left after the button. verticalScroll keeps
        // the fields reachable when the keyboard or a small screen leaves too little room.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = when {
                    // This branch is checked first, so a password change shows the account title
                    // even for WEBBANKIR. Otherwise WEBBANKIR takes its title from remote config,
                    // and a null config gives an empty title.
                    processType == ProcessType.CHANGE_PASSWORD -> stringResource(R.string.auth_password_enter_account_title)
                    productType == Config.ProductType.WEBBANKIR -> remoteConfig?.passwordEnterScreenTitle ?: ""
                    else -> stringResource(R.string.auth_password_enter_title)
                },
                modifier = Modifier.padding(horizontal = AuthTheme.dimens.spaceL),
                style = AuthTheme.typography.title,
            )
            // The warning is skipped during a password change. For WEBBANKIR it comes from remote
            // config, using the force-login text when forceLogin is set and an empty string when
            // the config is null.
            if (processType != ProcessType.CHANGE_PASSWORD) {
                Text(
                    text = if (productType == Config.ProductType.WEBBANKIR) {
                        if (forceLogin) {
                            remoteConfig?.passwordEnterScreenForceLoginWarning ?: ""
                        } else {
                            remoteConfig?.passwordEnterScreenWarning ?: ""
                        }
                    } else stringResource(R.string.auth_password_enter_warning_text),
                    modifier = Modifier.padding(
                        start = AuthTheme.dimens.spaceL,
                        top = AuthTheme.dimens.spaceS,
                        end = AuthTheme.dimens.spaceL,
                        bottom = AuthTheme.dimens.spaceXXL,
                    ),
                    style = AuthTheme.typography.body.copy(
                        color = AuthTheme.colors.text.secondary,
                    ),
                )
            }
            // The account card appears only when an account is passed, and its services become an
            // empty list unless showServices is true.
            account?.let {
                AccountItem(
                    name = it.title,
                    image = it.logoUrl,
                    services = if (showServices) it.services else emptyList(),
                )
            }
            // Each edit updates the shared password state before onPasswordChange is called. Only
            // ErrorInvalidPassword and ErrorInvalidPasswordOrAccount produce an error text, built
            // from their remaining attempts. Any other error, or no error, leaves the field
            // without an error text.
            AuthTextField(
                value = password.value,
                onValueChange = { newPassword ->
                    password.value = newPassword
                    onPasswordChange(newPassword)
                },
                modifier = Modifier.padding(
                    start = AuthTheme.dimens.spaceL,
                    top = AuthTheme.dimens.spaceL,
                    end = AuthTheme.dimens.spaceL,
                ),
                label = stringResource(R.string.auth_password_enter_input_label),
                error = state.error?.let { failure ->
                    when (val error = failure.error) {
                        is ErrorInvalidPassword -> failure.errorMessageResolver(
                            attempts = error.attemptsLeft,
                            resourceProvider = resourceProvider
                        )
                        is ErrorInvalidPasswordOrAccount -> failure.errorMessageResolver(
                            attempts = error.attemptsLeft,
                            resourceProvider = resourceProvider
                        )
                        else -> null
                    }
                },
                enabled = !state.isProgress,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
            )
            // The link is shown when there is no remote config or the config allows password
            // restore. It ignores taps while a request is in progress.
            if (remoteConfig == null || remoteConfig.restorePasswordEnabled) {
                Text(
                    text = stringResource(R.string.auth_password_enter_forgot_button),
                    modifier = Modifier
                        .padding(horizontal = AuthTheme.dimens.spaceL, vertical = AuthTheme.dimens.spaceXS)
                        .clickable(enabled = !state.isProgress, role = Role.Button, onClick = onForgotPassword),
                    color = AuthTheme.colors.theme.tints.primary,
                    style = AuthTheme.typography.link,
                )
            }
        }
        // Whether the button is enabled depends on state.password, not on the local password value
        // that the click submits. While state.password is empty, the button stays disabled.
        PrimaryButton(
            text = stringResource(R.string.auth_password_enter_action_text),
            modifier = Modifier
                .padding(
                    start = AuthTheme.dimens.spaceL,
                    top = AuthTheme.dimens.spaceXL,
                    end = AuthTheme.dimens.spaceL,
                    bottom = AuthTheme.dimens.spaceL,
                )
                .fillMaxWidth(),
            progress = state.isProgress,
            enabled = state.password.isNotEmpty(),
            onClick = { onSubmit(password.value) },
        )
    }
}
