package ru.evtatia.sdk.auth.password.create.presentation

import P.R0_2
import androidx.compose.runtime.Composable
import helpers.ScaffoldContent
import notification.NotificationSource

/**
 * The returned lambda ignores its own argument and always renders the captured state.
 */
fun PasswordCreateScaffoldContent(
    state: R0_2,
    flow: NotificationSource,
): @Composable (R0_2) -> Unit = {
    ScaffoldContent(state, flow)
}
