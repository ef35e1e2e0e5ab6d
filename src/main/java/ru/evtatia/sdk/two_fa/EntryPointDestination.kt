package ru.evtatia.sdk.two_fa

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import resources.ResourceProvider
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ActionDispatcher
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor

/**
 * The two-factor graph's start, the entry route's content (made once per graph build): the entry
 * step asks which channels the process offers (its store is the activity's, [EntryPointActivity.entryStore])
 * and navigates to the code step of the first the host can use: SMS, then e-mail, then a call (with
 * the channel to offer when no call comes); a process offering none of them shows the help. A
 * failure offers a retry; Back closes the flow.
 */
@Suppress("UNUSED_PARAMETER", "LongParameterList")
internal fun EntryPointDestination(
    config: Config,
    entryPointComponent: EntryPointInteractor?,
    resourceMapper: ResourceProvider,
    backStack: MutableList<Route>,
    navController: NavHostController,
    onConfirmSuccess: () -> Unit,
    onConfirmClosed: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val activity = LocalContext.current as EntryPointActivity
    val store = remember(activity) { activity.entryStore(config, requireNotNull(entryPointComponent)) }
    // The retry is the first commit's merged click dispatcher (kind 10: RestartLoadingContext).
    val retry = remember(store) { ActionDispatcher(store, 10) }
    val state by store.state.collectAsState()
    BackHandler { onConfirmClosed() }
    LaunchedEffect(store) {
        store.effects.collect { effect ->
            val route = routeFor(effect)
            backStack.add(route)
            navController.navigate(route)
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (state is EntryPoint.State.InitialError) {
            Text(stringResource(R.string.two_fa_error), modifier = Modifier.testTag("TwoFa.entryError"))
            Button(onClick = { retry.invoke() }) {
                Text(stringResource(R.string.two_fa_retry))
            }
        } else {
            CircularProgressIndicator()
        }
    }
}

private fun routeFor(effect: EntryPoint.Effect): Route = when (effect) {
    is EntryPoint.Effect.NavigateToConfirmation -> {
        val options = effect.availableSessionOptions
        when {
            SessionType.SMS in options -> Route.SmsConfirm
            SessionType.EMAIL in options -> Route.EmailConfirm
            SessionType.PHONE_CALL in options ->
                Route.PhoneCall(options.firstOrNull { it != SessionType.PHONE_CALL } ?: SessionType.UNKNOWN_ENUM)
            else -> Route.ConfirmationHelp(options.firstOrNull() ?: SessionType.UNKNOWN_ENUM)
        }
    }
}
