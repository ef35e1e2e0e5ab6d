/*
 * Connects the email entry screen to its view model and draws it. EmailEnterRoute owns the
 * screen's remembered state: the notice flow, the reset dialog flag, the resend sheet data and the
 * two-factor launcher. It hands that state to an EmailEnterEffectHandler, which fills it from the
 * sink's effects. It also maps the sink's states to Content and sends Init, EmailChanged, Submit,
 * Reset and TwoFaConfirmed actions back. EmailEnterScreen draws the scaffold, shows notices as
 * snackbars and holds the typed email, while EmailEnterHeader picks remote or bundled texts for
 * the title and subtitle.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import effects.CollectEffect as CollectFlow
import composables.collectMappedState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationResultMapper as EmailEnterStateMapper
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterEvent
import ru.evtatia.sdk.auth.email.enter.ScreenState as EmailEnterState
import ru.evtatia.sdk.auth.qrAuth.success.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ResetProcessDialog
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import viewmodel.ScreenViewModel as ActionSink
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config.EmailFillingReason
import ru.evtatia.sdk.auth.ui.compose.AuthComposables
import ui.ComposeState
import notice.Notice
import notice.NoticeSnackbarHost
import notice.rememberNoticeHost
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.Color
import effects.CollectEffects
import ru.evtatia.sdk.auth.ui.compose.AuthTheme as YooTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EmailEnterRoute(
    sink: ActionSink<EmailEnterState, EmailEnterAction, EmailEnterEvent>,
    route: AuthRoute.EmailEnter,
    config: Config,
    remoteConfig: RemoteConfig,
    errorMessageResolver: ErrorMessageResolver,
    authRouter: AuthRouter
) {

    val context = LocalContext.current
    // The flow is remembered so that every recomposition emits into, and collects from, the same
    // flow.
    val snackbarFlow = remember { MutableSharedFlow<Notice>() }
    val coroutineScope = rememberCoroutineScope()

    val resendState = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val sheetState = rememberModalBottomSheetState()
    // rememberSaveable keeps the reset dialog open across activity recreation. resendState uses
    // plain remember, so an open resend sheet is not restored after recreation.
    val failureState = rememberSaveable { mutableStateOf(false) }

    // The two-factor screens' analytics logger (CoordinatorState over the store's send) stands in
    // a file that is out of the build, so the two-factor SDK gets none here.
    val coordinatorState: AnalyticsLogger? = null
    // Receives the result of the two-factor confirmation screen
    val twoFaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Confirmation succeeded, so the view model continues the process for this route.
            sink.send(EmailEnterAction.TwoFaConfirmed(route))
        } else {
            // A cancelled or failed confirmation navigates back from the email screen.
            authRouter.back()
        }
    }

    // A new handler is built on each recomposition. It holds only the remembered states, flow and
    // launcher, so every instance writes to the same place.
    val effectHandler =
        EmailEnterEffectHandler(
            snackbarFlow,
            errorMessageResolver,
            authRouter,
            route,
            failureState,
            resendState,
            coordinatorState,
            twoFaLauncher,
            context,
            config,
        )
    // Each event from sink.effects goes to the handler. Errors from sink.exceptions become a
    // notice with the throwable's message, or the platform's unknownName string when the message
    // is null.
    CollectFlow(sink.effects) { event -> effectHandler.handle(event) }
    CollectFlow(sink.exceptions) { throwable ->
        snackbarFlow.emit(Notice(throwable.message ?: context.getString(android.R.string.unknownName)))
    }

    // Content(isProgress = false) is shown until the sink's first state has been mapped.
    val state = collectMappedState(
        sink.states,
        Content(isProgress = false),
        remember(errorMessageResolver) { EmailEnterStateMapper(errorMessageResolver) }
    ).value as Content
    // For WEBBANKIR, the header and the action button use RemoteConfig texts instead of bundled
    // strings.
    val isWebbankir = config.productType == Config.ProductType.WEBBANKIR
    // A prefilled email on the route wins over the one in config.prefilledData. With neither, the
    // field starts empty.
    val prefilledEmail = route.prefilledEmail ?: config.prefilledData?.email

    EmailEnterScreen(
        state = state,
        notices = snackbarFlow,
        config = config,
        remoteConfig = remoteConfig,
        isEmailSource = isWebbankir,
        email = prefilledEmail,
        onEmailChanged = { value ->
            sink.send(EmailEnterAction.EmailChanged(value))
        },
        onBack = authRouter::back,
        onActionClick = {
            sink.send(EmailEnterAction.Submit(route))
        },
    )
    // The handler sets this flag on ProcessExpired. The positive button sends Reset to the view
    // model, while the negative button only hides the dialog.
    if (failureState.value) {
        ResetProcessDialog(
            errorMessageResolver = errorMessageResolver,
            processType = route.processType,
            onPositiveClick = {
                sink.send(EmailEnterAction.Reset)
            },
            onNegativeClick = {
                failureState.value = false
            }
        )
    }

    // Reading the state once into a local lets the null check and the sheet use the same value.
    val resendData = resendState.value
    if (resendData != null) {
        WaitConfirmationBottomSheet(resendData, sheetState) {
            // The sheet's hide animation runs first, and resendState is cleared only when that job
            // completes. This way the sheet leaves composition after it is hidden rather than
            // vanishing mid-animation.
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                resendState.value = null
            }
        }
    }

    // The constant key runs this block when the route enters composition, not on each
    // recomposition, so Init is sent once per entry.
    LaunchedEffect(true) {
        sink.send(EmailEnterAction.Init(route))
    }
}

/**
 * With isEmailSource set, both texts come from content and are empty when it or its field is null.
 * Otherwise bundled strings are used, and the subtitle depends on config.emailFillingReason.
 */
@Composable
internal fun EmailEnterHeader(
    config: Config,
    content: RemoteConfig?,
    isEmailSource: Boolean,
) {
    val paddingModifier = Modifier.padding(
        horizontal = AuthComposables.dimens().horizontal,
    )
    if (isEmailSource) {
        Text(
            text = content?.emailEnterScreenTitle.orEmpty(),
            modifier = paddingModifier,
            style = AuthComposables.typography().title,
        )
        Text(
            text = content?.emailEnterScreenSubtitle.orEmpty(),
            modifier = Modifier.padding(
                top = AuthComposables.dimens().vertical,
                start = AuthComposables.dimens().horizontal,
                end = AuthComposables.dimens().horizontal
            ),
            style = AuthComposables.typography().body,
            color = AuthComposables.colors().text.primary
        )
    } else {
        Text(
            text = stringResource(R.string.auth_email_enter_screen_title),
            modifier = paddingModifier,
            style = AuthComposables.typography().title,
        )
        Text(
            text = when (config.emailFillingReason) {
                EmailFillingReason.UPGRADE_STATUS -> stringResource(R.string.auth_email_enter_info_upgrade_status_reason)
                EmailFillingReason.STATEMENTS -> stringResource(R.string.auth_email_enter_info_statements_reason)
                null -> stringResource(R.string.auth_email_enter_info_other_reason)
            },
            modifier = Modifier.padding(
                top = AuthComposables.dimens().vertical,
                start = AuthComposables.dimens().horizontal,
                end = AuthComposables.dimens().horizontal
            ),
            style = AuthComposables.typography().body,
            color = AuthComposables.colors().text.primary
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
    // The snackbar host state and notice holder are remembered so snackbars survive recomposition.
    // Each notice from notices is passed to holder.show, and remember(holder) keeps the same
    // lambda while the holder is unchanged.
    val snackbarHostState = remember { SnackbarHostState() }
    val holder = rememberNoticeHost(snackbarHostState)
    notices.CollectEffects(remember(holder) { { notice -> holder.show(notice) } })
    // The initial email is read only on first composition, so a later change to email does not
    // reset what the user has typed.
    val emailState = remember { mutableStateOf(email ?: "") }
    // The scaffold's inner padding is passed to the content as it, which keeps the body below the
    // transparent top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
            )
        },
        snackbarHost = { NoticeSnackbarHost(snackbarHostState, holder) },
        backgroundColor = YooTheme.colors.background.main,
        content = {
            EmailEnterContent(
                useRemoteActionText = isEmailSource,
                remoteConfig = remoteConfig,
                state = state,
                onAction = onActionClick,
                config = config,
                email = emailState,
                onEmailChange = onEmailChanged
            )(it)
        }
    )
}
