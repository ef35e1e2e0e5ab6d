package ru.evtatia.sdk.auth.password.enter.presentation

import android.content.Context
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import components.TopBar
import effects.CollectEffects
import notice.Notices
import notice.createNotice
import notice.rememberNoticeHost
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.router.PasswordEnter
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.AuthTheme
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ui.ComposeState

/**
 * The login's password step as the route draws it: the back arrow, the route's notices in the
 * snackbar and the first commit's PasswordEnterForm. A new refusal (and each edit after it)
 * sets the field to the store's password, so a wrong password leaves the field empty.
 */
@Composable
internal fun PasswordEnterScreen(
    content: PasswordContent,
    messages: Notices,
    remoteConfig: RemoteConfig?,
    forceLogin: Boolean,
    processType: ProcessType,
    productType: Config.ProductType,
    account: Account?,
    showServices: Boolean,
    resourceProvider: ErrorMessageResolver,
    onBack: () -> Unit,
    onForgotPassword: () -> Unit,
    onPasswordChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHost = rememberNoticeHost(snackbarHostState)
    messages.CollectEffects { noticeHost.show(it) }
    val password = remember(content.error) { mutableStateOf(content.password) }
    Scaffold(
        topBar = { TopBar(onBack = onBack) },
        snackbarHost = PasswordEnterScaffold(snackbarHostState, noticeHost),
        backgroundColor = AuthTheme.colors.background.main,
    ) { padding ->
        PasswordEnterForm(
            content, onSubmit, processType, productType, remoteConfig, forceLogin, account,
            onPasswordChange, onForgotPassword, showServices, password, resourceProvider,
        )(padding)
    }
}

/** Plays one effect of the route through its [PasswordEnterEffectHandler]. */
internal suspend fun handlePasswordEnterEffect(
    effect: PasswordEnterEffect,
    messages: ComposeState,
    errorMessageResolver: ErrorMessageResolver,
    context: Context,
    config: Config,
    router: AuthRouter,
    route: PasswordEnter,
    showResetDialog: MutableState<Boolean>,
) = PasswordEnterEffectHandler(messages, errorMessageResolver, context, config, router, route, showResetDialog)
    .handle(effect)

/** A failure no effect covers, as a notice (its message, else the platform's "unknown"). */
internal suspend fun showErrorMessage(throwable: Throwable, messages: ComposeState, context: Context) =
    messages.emit(createNotice(throwable.message ?: context.getString(android.R.string.unknownName)))
