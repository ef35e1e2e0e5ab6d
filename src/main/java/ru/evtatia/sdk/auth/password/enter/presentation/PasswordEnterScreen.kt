/*
 * Connects the password entry store to its screen. Effects go to handlePasswordEnterEffect, which
 * is given the shared messages flow and the reset-dialog flag. Exceptions become error messages in
 * the same flow. States are mapped to PasswordContent and rendered by PasswordEnterScreen, whose
 * callbacks send user actions back to the store. The store is started once with the route.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import effects.CollectEffect as ObserveFlow
import composables.collectMappedState
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.router.PasswordEnter
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.ui.compose.ResetProcessDialog
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterStore as ActionSink

@Composable
internal fun Content(
    uiStore: ActionSink,
    route: PasswordEnter,
    config: Config,
    forceLogin: Boolean,
    errorMessageResolver: ErrorMessageResolver,
    router: AuthRouter
) {
    val context = LocalContext.current
    // The flow is remembered so the same instance survives recomposition, since both effect
    // collectors and the screen share it.
    val messages = remember { MutableSharedFlow<Notice>() }
    // rememberSaveable keeps the dialog's visibility across configuration changes and process
    // recreation.
    val showResetDialog = rememberSaveable { mutableStateOf(false) }
    ObserveFlow(uiStore.effects) { effect ->
        handlePasswordEnterEffect(
            effect,
            messages,
            errorMessageResolver,
            context,
            config,
            router,
            route,
            showResetDialog,
        )
    }
    ObserveFlow(uiStore.exceptions) { throwable ->
        showErrorMessage(throwable, messages, context)
    }
    // A fixed initial PasswordContent is shown until the store emits. Every emitted state is cast
    // to PasswordContent, so any other state type throws a ClassCastException.
    val content = collectMappedState(
        uiStore.states,
        PasswordContent(true, "", null)
    ) { state -> state as PasswordContent }.value
    PasswordEnterScreen(
        content,
        messages,
        config.remoteConfig,
        forceLogin,
        route.processType,
        config.productType,
        route.account,
        config.showServices,
        errorMessageResolver,
        router::back,
        { uiStore.forgotPassword() },
        { uiStore.passwordChanged(it) },
        { uiStore.submitPassword(it, route) },
    )
    // Dismissing the dialog only clears the flag. Resetting goes through the store's resetProcess.
    if (showResetDialog.value) {
        ResetProcessDialog(
            errorMessageResolver,
            route.processType,
            { uiStore.resetProcess() },
            { showResetDialog.value = false },
        )
    }
    // The constant key means start runs only once while Content stays in composition, not on every
    // recomposition.
    LaunchedEffect(null) {
        uiStore.start(route)
    }
}
