/*
 * Connects the password-creation screen to an ActionSink. Effects and exceptions from the sink
 * become navigation, the reset dialog flag or messages on a local notification flow. Sink states
 * are mapped into Content for the stateless screen, and every user callback sends a
 * PasswordCreateAction back to the sink. Init is sent once when the screen enters composition.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import helpers.collectFlow
import helpers.collectState
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ResetProcessDialog
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import viewmodel.ActionSink

@Composable
fun PasswordCreateScreen(
    sink: ActionSink,
    route: AuthRoute.PasswordCreate,
    resultData: ResultData,
    remoteConfig: RemoteConfig,
    productType: Config.ProductType,
    errorMapper: ErrorMessageResolver,
    authRouter: AuthRouter,
) {
    val context = LocalContext.current
    // It is remembered so that effect handling, error display and the screen share one flow across
    // recompositions.
    val notifications = remember { MutableSharedFlow<String>() }
    // It is saveable, so an open reset dialog stays open after the activity is recreated.
    val isResetDialogVisible = rememberSaveable { mutableStateOf(false) }

    collectFlow(sink.effects) { effect ->
        handlePasswordCreateEffect(
            effect,
            notifications,
            errorMapper,
            authRouter,
            isResetDialogVisible,
            context,
            resultData,
            route
        )
    }

    collectFlow(sink.exceptions) { error ->
        showPasswordCreateError(error, notifications, context)
    }

    // Content() is shown until the sink emits its first state.
    val state = collectState(sink.states, Content()) { it.toContent() }.value

    PasswordCreateScreen(
        state,
        notifications,
        route.isEmailSet,
        remoteConfig,
        route.processType,
        productType,
        authRouter::back,
        { sink.handleAction(PasswordCreateAction.FirstPasswordChanged(it)) },
        { sink.handleAction(PasswordCreateAction.SecondPasswordChanged(it)) },
        { sink.handleAction(PasswordCreateAction.Submit(route)) },
        { sink.handleAction(PasswordCreateAction.PasswordGenerated(it)) },
        { sink.handleAction(PasswordCreateAction.Skip(route)) },
        { sink.handleAction(PasswordCreateAction.OptionChanged(it)) },
    )

    // The dismiss callback only clears the flag, while the confirm callback sends ResetProcess to
    // the sink.
    if (isResetDialogVisible.value) {
        ResetProcessDialog(
            errorMapper,
            route.processType,
            { sink.handleAction(PasswordCreateAction.ResetProcess) },
            { isResetDialogVisible.value = false }
        )
    }

    // A constant key runs this once each time the screen enters composition, so recomposition does
    // not resend Init.
    LaunchedEffect(null) {
        sink.handleAction(PasswordCreateAction.Init(route))
    }
}
