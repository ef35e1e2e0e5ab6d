/*
 * Puts the shared NotificationHost into the scaffold slot, using the scaffold state and
 * notification content given at construction.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import composables.NotificationHost
import notification.NotificationContent

internal class EmailConfirmScaffoldContent(
    val scaffoldState: ScaffoldState,
    val contentSlot: NotificationContent,
) {
    @Composable
    operator fun invoke(it: ScaffoldState) {
        // The ScaffoldState passed to invoke is not used here; the one stored in the object is.
        NotificationHost(scaffoldState, contentSlot)
    }
}
