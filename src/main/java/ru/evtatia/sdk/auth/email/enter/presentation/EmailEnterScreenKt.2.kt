package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.Config.EmailFillingReason
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ui.compose.AuthComposables
import compose.ComposeState
import effects.CollectEffects
import theme.YooTheme

/**
 * Chooses the header texts: remote config texts when isEmailSource is true, bundled string
 * resources otherwise.
 */
@Composable
private fun EmailEnterHeader(
    config: Config,
    content: RemoteConfig?,
    isEmailSource: Boolean,
) {
    val paddingModifier = Modifier.padding(
        horizontal = AuthComposables.dimens.horizontalPadding,
    )
    // If content is null or a field is missing, orEmpty shows an empty text instead of failing.
    if (isEmailSource) {
        Text(
            text = content?.emailEnterScreenTitle.orEmpty(),
            modifier = paddingModifier,
            style = AuthComposables.typography.titleStyle,
        )
        Text(
            text = content?.emailEnterScreenSubtitle.orEmpty(),
            modifier = Modifier.padding(
                top = AuthComposables.dimens.verticalSpacing,
                start = AuthComposables.dimens.horizontalPadding,
                end = AuthComposables.dimens.horizontalPadding
            ),
            style = AuthComposables.typography.bodyStyle,
            color = AuthComposables.colors.palette.text
        )
    } else {
        Text(
            text = stringResource(R.string.auth_email_enter_screen_title),
            modifier = paddingModifier,
            style = AuthComposables.typography.titleStyle,
        )
        // The when covers every EmailFillingReason plus null, where null falls back to the generic
        // reason text.
        Text(
            text = when (config.emailFillingReason) {
                EmailFillingReason.UpgradeOperationStatus -> stringResource(R.string.auth_email_enter_info_upgrade_status_reason)
                EmailFillingReason.Statements -> stringResource(R.string.auth_email_enter_info_statements_reason)
                null -> stringResource(R.string.auth_email_enter_info_other_reason)
            },
            modifier = Modifier.padding(
                top = AuthComposables.dimens.verticalSpacing,
                start = AuthComposables.dimens.horizontalPadding,
                end = AuthComposables.dimens.horizontalPadding
            ),
            style = AuthComposables.typography.bodyStyle,
            color = AuthComposables.colors.palette.text
        )
    }
}

@Composable
internal fun EmailEnterScreen(
    state: Content,
    notices: ComposeState,
    config: Config,
    remoteConfig: RemoteConfig?,
    isEmailSource: Boolean,
    email: String?,
    onEmailChanged: (String) -> Unit,
    onBack: () -> Unit,
    onActionClick: () -> Unit
) {
    // Remembered so the snackbar state survives recomposition; the holder is built on this same
    // instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val holder = rememberHolder(snackbarHostState)
    // The collector is remembered per holder, so CollectEffects gets a stable lambda that is
    // replaced only when the holder changes.
    notices.CollectEffects(remember(holder) { { notice -> holder.show(notice) } })
    // remember has no key, so email is read only on first composition and later values do not
    // reset it; null becomes an empty string.
    val emailState = remember { mutableStateOf(email ?: "") }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { onBack() },
        snackbarHost = { holder.ScreenContent(snackbarHostState) },
        backgroundColor = YooTheme.colors.background.surface,
        content = {
            EmailEnterScreenBody(
                isEmailSource = isEmailSource,
                remoteConfig = remoteConfig,
                state = state,
                onActionClick = onActionClick,
                config = config,
                email = emailState,
                onEmailChanged = onEmailChanged
            )
        }
    )
}
