package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import flows.PasswordCreateFlow
import mvi.NotificationHost

// Snackbar host slot of the screen scaffold; the host state passed by the scaffold is not used.
class SelectAccountContentSlot(
    val state: SnackbarHostState,
    val effects: PasswordCreateFlow,
) {
    @Composable
    operator fun invoke(it: SnackbarHostState) {
        // Notifications from effects go to the constructor's host state, not to the one the
        // scaffold supplies.
        NotificationHost(state, effects)
    }
}
