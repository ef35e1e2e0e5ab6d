/*
 * Builds the phone confirmation screen and owns its state: the notice flow, the loading flag and
 * the wait sheet data. It builds a PhoneConfirmEventHandler over that state and connects the
 * view's streams to the handler and to DefaultErrorEffect. It renders PhoneConfirmView from the
 * mapped state, then shows ResetProcessDialog and WaitConfirmationSheet only when their states are
 * set. On the first composition it reports DialogShowed.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import Vf.t_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.qrAuth.success.presentation.WaitConfirmationSheet
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ResetProcessDialog
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneConfirmScreen(
    view: t_2,
    route: AuthRoute.PhoneConfirm,
    resultData: ResultData,
    productType: Config.ProductType,
    failureMapper: ErrorMessageResolver,
    router: AuthRouter,
    showHelp: () -> Unit,
) {
    val context = LocalContext.current
    val repository = remember { MutableSharedFlow<Pf.b_2>() }
    val scope = rememberCoroutineScope()
    val waitConfirmState = remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    // Because of rememberSaveable, the loading flag survives recreation. waitConfirmState uses
    // plain remember, so it is reset to null on recreation.
    val isLoading = rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()

    // The handler is rebuilt whenever one of these keys changes. waitConfirmState is not a key,
    // but it is remembered once, so each new handler gets the same object.
    val eventHandler = remember(
        repository, failureMapper, isLoading, showHelp,
        resultData, router, route
    ) {
        PhoneConfirmEventHandler(
            repository = repository,
            failureMapper = failureMapper,
            resultData = resultData,
            route = route,
            router = router,
            onHelp = showHelp,
            waitConfirmState = waitConfirmState,
            isLoading = isLoading
        )
    }
    // eventHandler::handle is passed as the callback for view.c.
    D8.a_2.G(view.c, eventHandler::handle)

    val initErrorEffect = remember(repository, context) {
        DefaultErrorEffect(repository, context)
    }
    // The Throwable is ignored, and every emission from view.d shows the same default error
    // notice.
    D8.a_2.G(view.d) { _: Throwable -> initErrorEffect.run() }

    // InitState is the starting value. Each value from view.b is converted by mapState using
    // failureMapper and route.
    val uiState = D8.a_2.H(view.b, InitState) { state ->
        mapState(state, failureMapper, route)
    }.value
    val processType = route.processType

    PhoneConfirmView(
        uiState,
        repository,
        processType,
        productType,
        router::back,
        remember(view, route) {
            { view.handleAction(Event.ConfirmCodeRequested(route.phoneRaw, route.source)) }
        },
        view::handleAction,
        { view.handleAction(Event.ConfirmCodeResend) },
        { view.handleAction(Event.OnFocusClosed(route.phoneRaw, route.processId)) },
    )

    // The dialog stays in composition as long as ConfirmCodeSent has set the flag and it has not
    // yet been confirmed.
    if (isLoading.value) {
        val onClose = remember(view) {
            {
                view.handleAction(Event.OnProcessCanceled)
            }
        }
        val onConfirmed = remember(isLoading) { { isLoading.value = false } }

        ResetProcessDialog(
            failureMapper,
            processType,
            onClose,
            onConfirmed,
        )
    }

    waitConfirmState.value?.let { bottomSheetState ->
        val onDismiss: () -> Unit = remember(sheetState, scope) {
            {
                // The sheet data is cleared only after the hide animation finishes.
                // invokeOnCompletion also runs if the launch is cancelled, so the state is cleared
                // either way.
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    waitConfirmState.value = null
                }
            }
        }

        WaitConfirmationSheet(
            bottomSheetState,
            sheetState,
            onDismiss
        )
    }

    // The Unit key makes this run once each time the screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        view.handleAction(Event.DialogShowed(route.phoneRaw, route.source))
    }
}
