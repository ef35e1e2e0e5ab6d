/*
 * Renders the email confirmation code screen in Compose: a scaffold with a top bar and snackbar
 * host and, once the state is EmailConfirmContent, a scrolling form with a bottom confirm button.
 * Data flows one way: EmailConfirmScreen takes a state and callbacks and passes them down, and
 * each child reports user actions only through those callbacks. Which optional parts appear (email
 * header, forgot link, offers checkbox) depends on productType and processType. RemoteConfig texts
 * are used where present, with string resources as fallback for the title and code label. The
 * content state's isProgress flag disables the code field, resend button, email link and checkbox,
 * and drives the loading indicator and button progress.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import buttons.FlatButton
import buttons.PrimaryButton
import com.bumptech.glide.j
import components.ConfirmCodeInput
import components.NoticesEffect
import controls.TextCheckbox
import items.ItemVectorFadeDetailView
import notice.Notices
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.phone.countries.presentation.ResendCodeButton
import ru.evtatia.sdk.auth.ui.compose.AuthComposables
import ru.evtatia.sdk.auth.ui.compose.LoadingIndicator
import notice.rememberNoticeHost

@Composable
private fun EmailCodeField(
    confirmCode: String,
    processType: ProcessType,
    config: RemoteConfig?,
    email: String,
    failure: String?,
    enabled: Boolean,
    onCodeChanged: (String) -> Unit,
) {
    // The field keeps its own copy of the text, seeded from confirmCode on first composition only.
    // Later confirmCode values are not copied in, so the caller learns the text solely through
    // onCodeChanged.
    val code = remember { mutableStateOf(confirmCode) }
    val modifier = Modifier
        .padding(top = AuthComposables.dimens().large)
        .padding(horizontal = AuthComposables.dimens().horizontal)
    // Password recovery always uses the bundled label with the email inserted. Other flows prefer
    // the remote label and fall back to the same resource when config or its label is null.
    val label = if (processType == ProcessType.PASSWORD_RECOVERY) {
        stringResource(R.string.auth_email_confirm_label, email)
    } else {
        config?.emailConfirmLabel ?: stringResource(R.string.auth_email_confirm_label, email)
    }
    ConfirmCodeInput(
        value = code.value,
        onValueChange = remember(onCodeChanged) {
            { value: String ->
                code.value = value
                // Local state is updated before the callback, so the field shows the typed text
                // whatever the caller does with it. The lambda is remembered per onCodeChanged, so
                // it is rebuilt only when that callback changes.
                onCodeChanged(value)
            }
        },
        modifier = modifier,
        label = label,
        error = failure,
        enabled = enabled,
        singleLine = true,
    )
}

@Composable
private fun ScreenTitle(config: RemoteConfig?) {
    // The remote title is used when set; otherwise the string resource is shown.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AuthComposables.dimens().horizontal),
        text = config?.emailConfirmScreenTitle ?: stringResource(R.string.auth_email_confirm_screen_title),
        style = AuthComposables.typography().title,
    )
}

@Composable
private fun EmailHeader(
    state: EmailConfirmContent,
    config: RemoteConfig?,
    email: String,
    onAnotherEmail: () -> Unit,
) {
    // The description and the other-email link text come only from remote config and have no
    // resource fallback.
    Text(
        text = config?.emailConfirmScreenDescription ?: "",
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AuthComposables.dimens().large)
            .padding(horizontal = AuthComposables.dimens().horizontal),
        color = AuthComposables.colors().text.primary,
        style = AuthComposables.typography().body,
    )
    ItemVectorFadeDetailView(
        title = email,
        icon = painterResource(R.drawable.ic_contact_l),
    )
    // Clicking this link calls onAnotherEmail. The click is disabled while isProgress is true, so
    // it cannot fire during a running request.
    Text(
        modifier = Modifier
            .padding(
                start = AuthComposables.dimens().horizontal,
                top = AuthComposables.dimens().vertical,
                end = AuthComposables.dimens().horizontal,
            )
            .clickable(enabled = !state.isProgress, role = Role.Button, onClick = onAnotherEmail),
        text = config?.emailConfirmScreenOtherEmailTitle ?: "",
        color = AuthComposables.colors().theme.tint.main,
        style = AuthComposables.typography().link,
    )
}

@Composable
@Suppress("LongParameterList")
private fun EmailConfirmBody(
    state: EmailConfirmContent,
    showForgotLink: Boolean,
    config: RemoteConfig?,
    processType: ProcessType,
    productType: Config.ProductType,
    onAnotherEmail: () -> Unit,
    onOffersChecked: (Boolean) -> Unit,
    onCodeChanged: (String) -> Unit,
    onReload: () -> Unit,
    onConfirm: () -> Unit,
    onForgot: () -> Unit,
) {
    val scroll = rememberScrollState()
    // The outer column scrolls the whole screen. The form sits in the inner column, so the confirm
    // button's weighted spacer falls between the form and the button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scroll),
    ) {
        Column {
            ScreenTitle(config)
            // The header and the offers checkbox below share this condition. For example,
            // WEBBANKIR with CHANGE_EMAIL shows both, while WEBBANKIR with PASSWORD_RECOVERY or
            // any other product shows neither.
            if (
                productType == Config.ProductType.WEBBANKIR &&
                processType != ProcessType.PASSWORD_RECOVERY
            ) {
                EmailHeader(state, config, state.email, onAnotherEmail)
            }
            EmailCodeField(
                confirmCode = state.confirmCode,
                processType = processType,
                config = config,
                email = state.email,
                failure = state.failure,
                enabled = !state.isProgress,
                onCodeChanged = onCodeChanged,
            )
            // Receives both the retry and timer texts plus nextAvailableFrom, and calls onReload
            // on click; it is disabled during progress like the field.
            ResendCodeButton(
                modifier = Modifier.padding(
                    start = AuthComposables.dimens().vertical,
                    top = AuthComposables.dimens().horizontal,
                    end = AuthComposables.dimens().vertical
                ),
                retryText = R.string.auth_email_confirm_retry_action_text,
                timerText = R.string.auth_email_confirm_retry_timer_text,
                nextAvailableFrom = state.nextAvailableFrom,
                enabled = !state.isProgress,
                onClick = onReload,
            )
            // All three must hold for the forgot link: the product is not WEBBANKIR, the flow is
            // CHANGE_EMAIL, and showForgotLink is true. This makes it exclusive with the header
            // and checkbox, which need WEBBANKIR.
            if (
                productType != Config.ProductType.WEBBANKIR &&
                processType == ProcessType.CHANGE_EMAIL &&
                showForgotLink
            ) {
                FlatButton(
                    modifier = Modifier.padding(
                        start = AuthComposables.dimens().vertical,
                        top = AuthComposables.dimens().horizontal,
                        end = AuthComposables.dimens().vertical,
                    ),
                    text = stringResource(R.string.auth_email_confirm_forgot),
                    onClick = onForgot,
                    isError = false,
                )
            }
            if (
                productType == Config.ProductType.WEBBANKIR &&
                processType != ProcessType.PASSWORD_RECOVERY
            ) {
                // The checkbox starts checked and owns its state locally. The caller hears only
                // toggles, so no call is made for the initial true value.
                val checked = remember { mutableStateOf(true) }
                TextCheckbox(
                    modifier = Modifier
                        .padding(top = AuthComposables.dimens().vertical),
                    text = config?.emailConfirmOffersTitle ?: "",
                    checked = checked.value,
                    enabled = !state.isProgress,
                    textStyle = AuthComposables.typography().offersText,
                    onClick = remember(onOffersChecked) {
                        {
                            // The value is toggled first and then reported, so onOffersChecked
                            // receives the state now displayed. For example, the first click sends
                            // false.
                            checked.value = !checked.value
                            onOffersChecked.invoke(checked.value)
                        }
                    },
                )
            }
        }
        // Placed in the outer column after the form, with enabled taken from isConfirmEnabled and
        // progress from isProgress.
        ConfirmButton(state.isConfirmEnabled, state.isProgress, onConfirm)
    }
    // Emitted after the column, with visibility tied to isProgress.
    LoadingIndicator(isVisible = state.isProgress)
}

@Composable
@Suppress("LongParameterList")
fun EmailConfirmScreen(
    state: EmailConfirmState,
    notices: Notices,
    showForgotLink: Boolean,
    config: RemoteConfig?,
    processType: ProcessType,
    productType: Config.ProductType,
    onAnotherEmail: () -> Unit,
    onCodeChanged: (String) -> Unit,
    onOffersChecked: (Boolean) -> Unit,
    onReload: () -> Unit,
    onConfirm: () -> Unit,
    onHelp: () -> Unit,
    onForgot: () -> Unit,
    onBack: () -> Unit,
) {
    // The snackbar host state survives recomposition. The notice host is built from it, so notices
    // end up in the scaffold's SnackbarHost below.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHost = rememberNoticeHost(snackbarHostState)
    // NoticesEffect gets the notices and a handler that forwards each notice to noticeHost.show.
    // The handler is remembered per noticeHost, so it changes only when the host does.
    NoticesEffect(
        notices,
        remember(noticeHost) {
            { notice -> noticeHost.show(notice) }
        },
    )
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { EmailConfirmTopBar(state, productType, onBack, onHelp) },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        backgroundColor = AuthComposables.colors().theme.background,
    ) {
        // Any other state renders only the top bar and the snackbar host.
        if (state is EmailConfirmContent) {
            EmailConfirmBody(
                state,
                showForgotLink,
                config,
                processType,
                productType,
                onAnotherEmail,
                onOffersChecked,
                onCodeChanged,
                onReload,
                onConfirm,
                onForgot,
            )
        }
    }
}

@Composable
private fun EmailConfirmTopBar(
    state: EmailConfirmState,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onHelp: () -> Unit,
) {
    // Passes an empty title, onBack as the navigation click, and a single info icon button that
    // calls onHelp as the actions.
    j(
        title = "",
        onNavigationClick = onBack,
        actions = {
            IconButton(onClick = onHelp) {
                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
            }
        },
    )
}

@Composable
private fun ColumnScope.ConfirmButton(
    enabled: Boolean,
    progress: Boolean,
    onConfirm: () -> Unit,
) {
    // Pushes the button to the bottom of the screen.
    Spacer(modifier = Modifier.weight(1f))
    // The enabled and progress values are passed separately, so the button can be disabled by
    // isConfirmEnabled independently of whether a request is in progress.
    PrimaryButton(
        text = stringResource(R.string.auth_email_confirm_action_text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(AuthComposables.dimens().horizontal),
        progress = progress,
        enabled = enabled,
        onClick = onConfirm,
    )
}
