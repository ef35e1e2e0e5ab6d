package helpers

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import notification.NotificationSource

/**
 * A scaffold's snackbar slot (PasswordCreateScaffoldContent.kt:15): the snackbar over the scaffold's
 * [state]. The notices of [source] reach [state] through the screen that owns it, as with
 * notice.NoticeSnackbarHost, so the slot itself only draws the host.
 */
@Composable
fun ScaffoldContent(state: SnackbarHostState, @Suppress("UNUSED_PARAMETER") source: NotificationSource) {
    SnackbarHost(state)
}
