/*
 * Connects the select-account screen to its view model. Effects go to handleSelectEffect, failures
 * go to showFailure, and the latest state goes to the stateless SelectAccountScreen overload. User
 * taps are sent back through sink as SelectAction messages. A notice flow shared by both
 * collectors carries error messages into the screen, and a saved flag shows the QR bottom sheet.
 */
package ru.evtatia.sdk.auth.select.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import effects.CollectEffect as CollectEffects
import mvi.observeState
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.router.AuthRoute.SelectAccount
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.QrAuthBottomSheet
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import viewmodel.ScreenViewModel

@Composable
internal fun SelectAccountScreen(
    sink: ScreenViewModel<SelectAccountState, SelectAction, SelectEffect>,
    route: SelectAccount,
    config: Config,
    errorMessageResolver: ErrorMessageResolver,
    router: AuthRouter
) {

    val context: Context = LocalContext.current
    // remember keeps one flow across recompositions, so the collectors emit into the same flow the
    // screen reads.
    val errorMessages = remember { MutableSharedFlow<Notice>() }
    // rememberSaveable keeps the sheet's open state when the screen is recreated. The effect
    // handler receives this state.
    val showQrBottomSheet = rememberSaveable { mutableStateOf(false) }
    CollectEffects(sink.effects) { effect ->
        handleSelectEffect(effect, errorMessages, errorMessageResolver, router, route, showQrBottomSheet)
    }

    CollectEffects(sink.exceptions) { failure ->
        showFailure(failure, errorMessages, context)
    }

    // Until sink.states emits, the screen renders with isProgress false. The identity lambda
    // passes each state through unchanged.
    val state: SelectAccountState by observeState(sink.states, SelectAccountState(isProgress = false)) { it }

    SelectAccountScreen(
        state = state,
        notices = errorMessages,
        processType = route.processType,
        productType = config.productType,
        accounts = route.accounts,
        remoteConfig = config.remoteConfig,
        showServices = config.showServices,
        createAccountEnabled = config.showNewAccountInformer,
        onBack = router::back,
        onCreateAccount = { sink.send(SelectAction.Create(route)) },
        onSelectAccount = { sink.send(SelectAction.Success(it, route)) }
    )

    if (showQrBottomSheet.value) {
        // The dismiss callback clears the flag, which removes the sheet on the next recomposition.
        QrAuthBottomSheet(
            errorMessageResolver,
            route.processType,
            { sink.send(SelectAction.QrAuth) },
            { showQrBottomSheet.value = false }
        )
    }

    // Because the key is Unit, this runs once when the screen enters composition rather than on
    // every recomposition, so Init is sent once per entry.
    LaunchedEffect(Unit) {
        sink.send(SelectAction.Init(route))
    }
}
