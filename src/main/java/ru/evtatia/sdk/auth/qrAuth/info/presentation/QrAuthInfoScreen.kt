package ru.evtatia.sdk.auth.qrAuth.info.presentation

import actions.ActionSink
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.flow3.ActionReducer
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.qrAuth.QrAuthDeclineWorker
import ru.evtatia.sdk.auth.qrAuth.info.CloseScreen
import ru.evtatia.sdk.auth.qrAuth.info.CloseWindowContinuation
import ru.evtatia.sdk.auth.qrAuth.info.Content
import ru.evtatia.sdk.auth.qrAuth.info.DashboardSender
import ru.evtatia.sdk.auth.qrAuth.info.ErrorAccept
import ru.evtatia.sdk.auth.qrAuth.info.ErrorInfo
import ru.evtatia.sdk.auth.qrAuth.info.FlowSink
import ru.evtatia.sdk.auth.qrAuth.info.LoadInfo
import ru.evtatia.sdk.auth.qrAuth.info.LoadingInfo
import ru.evtatia.sdk.auth.qrAuth.info.ShowFailureScreen
import ru.evtatia.sdk.auth.qrAuth.info.ShowSuccessScreen
import ru.evtatia.sdk.auth.qrAuth.info.e_2
import ru.evtatia.sdk.auth.qrAuth.info.f_2
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute.AuthInfo
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.march.ReducerResult
import ru.evtatia.sdk.march.createStore

/**
 * The QR sign-in info step: what asks to sign in, with Allow and Decline. Leaving it (Decline,
 * Back) and a failure both refuse the sign-in through [enqueueDeclineWorker] before the screen
 * goes, so the other device stops waiting even once this one has closed; leaving answers
 * RESULT_CANCELED through [onClose]. An allowed sign-in goes on to [showSuccessScreen].
 */
@Composable
internal fun QrAuthInfoScreen(
    repository: SignInRepository,
    route: AuthInfo,
    config: Config,
    errorMessageResolver: ErrorMessageResolver,
    showFailureScreen: (Failure?) -> Unit,
    showSuccessScreen: () -> Unit,
    onClose: suspend () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val onFailure by rememberUpdatedState(showFailureScreen)
    val onSuccess by rememberUpdatedState(showSuccessScreen)
    val close by rememberUpdatedState(onClose)
    val effects: suspend (DashboardSender) -> Unit = remember(route) {
        { effect ->
            when (effect) {
                is CloseScreen -> {
                    enqueueDeclineWorker(route, config, context)
                    close()
                }
                is ShowFailureScreen -> {
                    enqueueDeclineWorker(route, config, context)
                    onFailure(effect.failure)
                }
                is ShowSuccessScreen -> onSuccess()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    // The step's store runs the first commit's reducer, app/flow3/ActionReducer kind 4, with the repository in
    // its fourth slot (as kotlin/jvm/internal/D_2.java:347 builds it); its effects are played here.
    val store = remember(route) {
        @Suppress("UNCHECKED_CAST")
        createStore<FlowSink, CloseWindowContinuation, DashboardSender>(
            "QrAuthInfo",
            { ReducerResult(listOf<suspend () -> CloseWindowContinuation?>({ LoadInfo(route.processId) }), LoadingInfo) },
            { handlers ->
                ActionReducer(handlers.stateHandler, handlers.effectHandler, handlers.actionSource, repository, 4)
                    as (FlowSink, CloseWindowContinuation) -> ReducerResult<FlowSink, CloseWindowContinuation>
            },
            scope,
        )
    }
    LaunchedEffect(store) { store.effects.collect { effects(it) } }
    // The screen's action sink: the Allow / Try again clicks ([ProcessActionFactory]) go to the store.
    val sink: ActionSink = store
    val state by store.state.collectAsState()

    BackHandler { store.dispatch(e_2) }
    QrAuthInfoContent(
        state = state,
        errorMessageResolver = errorMessageResolver,
        onReload = { ProcessActionFactory(sink, route, 1).invoke() },
        onAccept = { ProcessActionFactory(sink, route, 0).invoke() },
        // The decline of a shown request (f_2) is the content's; elsewhere the button leaves as the back does (e_2).
        onDecline = { store.dispatch(if (state is Content) f_2 else e_2) },
    )
}

/** Draws the info step's state; the buttons only report the taps. */
@Composable
internal fun QrAuthInfoContent(
    state: FlowSink,
    errorMessageResolver: ErrorMessageResolver,
    onReload: () -> Unit,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.qr_auth_info_title), style = MaterialTheme.typography.headlineSmall)
        when (state) {
            is LoadingInfo -> CircularProgressIndicator()
            is Content -> {
                Text(state.info, modifier = Modifier.testTag("QrAuth.info"))
                Button(onClick = onAccept, modifier = Modifier.fillMaxWidth().testTag("QrAuth.accept")) {
                    Text(stringResource(R.string.qr_auth_accept))
                }
            }
            is ErrorInfo -> {
                Text(errorMessageResolver.getFailureMessage(state.failure), modifier = Modifier.testTag("QrAuth.error"))
                Button(onClick = onReload, modifier = Modifier.fillMaxWidth().testTag("QrAuth.retry")) {
                    Text(stringResource(R.string.qr_auth_retry))
                }
            }
            is ErrorAccept -> {
                Text(errorMessageResolver.getFailureMessage(state.failure), modifier = Modifier.testTag("QrAuth.error"))
                Button(onClick = onAccept, modifier = Modifier.fillMaxWidth().testTag("QrAuth.accept")) {
                    Text(stringResource(R.string.qr_auth_accept))
                }
            }
        }
        OutlinedButton(onClick = onDecline, modifier = Modifier.fillMaxWidth().testTag("QrAuth.decline")) {
            Text(stringResource(R.string.qr_auth_decline))
        }
    }
}
