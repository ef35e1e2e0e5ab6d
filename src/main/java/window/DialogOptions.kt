package window

import androidx.compose.ui.window.DialogProperties

/**
 * The confirm dialog's window options (app/util/ComposeUtils.kt:555, DialogOptions(5)): [flags] is the R8 default
 * mask of DialogProperties' arguments, which the call does not spell out; the dialog sets its own width
 * (ConfirmDialog's dialogWidth), so the platform's default width is off and the rest are DialogProperties' defaults.
 */
fun DialogOptions(flags: Int): DialogProperties = DialogProperties(usePlatformDefaultWidth = false)
