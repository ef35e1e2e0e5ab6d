/*
 * Returns a scaffold slot lambda that calls ScaffoldContent with the host state and notification
 * source captured here.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import helpers.ScaffoldContent
import notification.NotificationSource

fun PasswordCreateScaffoldContent(
    state: SnackbarHostState,
    flow: NotificationSource,
): @Composable (SnackbarHostState) -> Unit = {
    ScaffoldContent(state, flow)
}
