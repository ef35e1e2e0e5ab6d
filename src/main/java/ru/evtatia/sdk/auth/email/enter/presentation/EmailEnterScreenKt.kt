package ru.evtatia.sdk.auth.email.enter.presentation

import app.composables.CoordinatorState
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
import composables.CollectFlow
import composables.collectMappedState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.registrationV2.EmailEnterStateMapper
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterEvent
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import ru.evtatia.sdk.auth.qrAuth.success.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ResetProcessDialog
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import store.ActionSink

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
    // Remembered so the effect handler and the error collector keep emitting into the same flow
    // across recompositions.
    val snackbarFlow = remember { MutableSharedFlow<String>() }
    val coroutineScope = rememberCoroutineScope()

    val resendState = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val sheetState = rememberModalBottomSheetState()
    // Saveable, so the reset dialog is shown again after a configuration change; resendState uses
    // plain remember and is not restored.
    val failureState = rememberSaveable { mutableStateOf(false) }

    // Not remembered, so a new instance is built on every recomposition.
    val coordinatorState = CoordinatorState(sink, route)
    // Receives the result of the two-factor confirmation screen
    val twoFaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            sink.send(EmailEnterAction.TwoFaConfirmed(route))
        } else {
            authRouter.back()
        }
    }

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
    // Error messages from the sink also go to the snackbar; a throwable without a message falls
    // back to a platform string.
    CollectFlow(sink.effects) { event -> effectHandler.handle(event) }
    CollectFlow(sink.errors) { throwable ->
        snackbarFlow.emit(throwable.message ?: context.getString(android.R.string.unknownName))
    }

    // CheckState(false) is shown until the sink's first state has been mapped.
    val state = collectMappedState(
        sink.state,
        CheckState(false),
        remember(errorMessageResolver) { EmailEnterStateMapper(errorMessageResolver) }
    ).value
    val isWebbankir = config.productType == Config.ProductType.WEBBANKIR
    // A prefilled email on the route takes precedence over the one in config.
    val prefilledEmail = route.prefilledEmail ?: config.prefilledData?.email

    EmailEnterScreen(
        state = state,
        scope = snackbarFlow,
        config = config,
        remoteConfig = remoteConfig,
        isWebbankir = isWebbankir,
        email = prefilledEmail,
        onEmailChanged = { value ->
            sink.send(EmailEnterAction.EmailChanged(value))
        },
        onBack = authRouter::back,
        onAction = {
            sink.send(EmailEnterAction.Submit(route))
        },
    )
    if (failureState.value) {
        // Reset is sent on confirm, but the flag is cleared here only on the negative click.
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

    val resendData = resendState.value
    if (resendData != null) {
        WaitConfirmationBottomSheet(resendData, sheetState) {
            // resendState is cleared only after the hide call completes, so the sheet is not
            // removed mid-animation; invokeOnCompletion also runs if the launch is cancelled.
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                resendState.value = null
            }
        }
    }

    // The constant key makes Init run once when the route enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        sink.send(EmailEnterAction.Init(route))
    }
}
