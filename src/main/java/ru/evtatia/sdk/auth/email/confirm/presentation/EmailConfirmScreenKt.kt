/*
 * Connects the email confirmation view model to the screen. Effects go to
 * handleEmailConfirmEffect, and exceptions become notification text. States are mapped to UI
 * state, and each user callback posts an EmailConfirmUiAction. Two pieces of local state drive
 * overlays: a saveable flag that shows ProcessDialog, and nullable data that shows
 * WaitConfirmationBottomSheet. The effect handler can set both.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import composables.CollectEffects
import composables.observeAsState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.qrAuth.success.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.router.AuthRoute.EmailConfirm
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ProcessDialog
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import viewmodel.ActionSink

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailConfirmScreen(
    viewModel: ActionSink,
    route: EmailConfirm,
    resultData: ResultData,
    remoteConfig: RemoteConfig,
    errorMessageResolver: ErrorMessageResolver,
    productType: Config.ProductType,
    authRouter: AuthRouter,
    showHelp: () -> Unit,
) {
    val context = LocalContext.current
    val processType: ProcessType = route.processType
    val currentUserAccountEmail: Boolean = route.isCurrentUserAccountEmail

    // Messages shown by the scaffold's notification host
    val notifications = remember { MutableSharedFlow<String>() }
    // Scope for hiding the bottom sheet from its dismiss callback, which is not a suspend context.
    val coroutineScope = rememberCoroutineScope()
    // Non-null data puts the bottom sheet on screen. It is plain remember, so it is lost when the
    // activity is recreated.
    val waitConfirmationData = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    val sheetState = rememberModalBottomSheetState()
    // Saveable, so an open process dialog is still shown after a configuration change.
    val showWaitConfirm = rememberSaveable { mutableStateOf(false) }

    // The handler gets the mutable holders, so an effect can open the dialog or the sheet, or emit
    // a notification.
    CollectEffects(viewModel.effects) { effect ->
        handleEmailConfirmEffect(
            effect,
            notifications,
            errorMessageResolver,
            resultData,
            authRouter,
            route,
            showHelp,
            waitConfirmationData,
            showWaitConfirm,
        )
    }
    // Exception text goes into the same shared flow as other messages. That flow has no buffer, so
    // a message emitted while nothing collects it is dropped.
    CollectEffects(viewModel.exceptions) { error ->
        notifications.emit(error.toMessage(context))
    }

    // Until the first view model state arrives, the loading state keeps the body empty.
    val state: EmailConfirmState = observeAsState(viewModel.states, EmailConfirmLoadingState) { viewModelState ->
        viewModelState.toUiState(errorMessageResolver, route)
    }.value

    // The arguments are positional, so their order must match EmailConfirmScaffold's parameters.
    // Actions that need the route capture it here.
    EmailConfirmScaffold(
        state,
        notifications,
        currentUserAccountEmail,
        remoteConfig,
        processType,
        productType,
        { viewModel.post(EmailConfirmUiAction.Help) },
        { code: String -> viewModel.post(EmailConfirmUiAction.Confirm(code, route)) },
        { value: String -> viewModel.post(EmailConfirmUiAction.ChangeEmail(value)) },
        { viewModel.post(EmailConfirmUiAction.Resend(route)) },
        { viewModel.post(EmailConfirmUiAction.Success(route)) },
        { viewModel.post(EmailConfirmUiAction.OpenSupport) },
        { viewModel.post(EmailConfirmUiAction.Offers(route)) },
        authRouter::back,
    )

    if (showWaitConfirm.value) {
        // Cancel posts CancelProcess to the view model. Dismiss only clears the local flag.
        ProcessDialog(
            errorMessageResolver,
            route.processType,
            { viewModel.post(EmailConfirmUiAction.CancelProcess) },
            { showWaitConfirm.value = false },
        )
    }

    waitConfirmationData.value?.let { data ->
        WaitConfirmationBottomSheet(data, sheetState) {
            // Data is cleared only when the hide coroutine finishes, including when it is
            // cancelled, so the sheet animates out before it leaves composition.
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { waitConfirmationData.value = null }
        }
    }

    // The Unit key posts Start once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.post(EmailConfirmUiAction.Start(route))
    }
}
