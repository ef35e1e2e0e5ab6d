// Gap for I3.g_2.f, the lowered call of ConfirmDialog(modifier, title, message, confirmText, dismissText,
// dismissable, confirmEnabled, onConfirm, onDismiss, onDismissRequest) whose body stands in the left-out
// app/util/ComposeUtils.kt (:534; that file is out only through d_2.kt's ListItemTheme, its bullet in
// build-excludes, P1; its content dialogs.ConfirmDialogContent is written since J2, round 9). Callers: glide/d_2.kt
// UnbindDialog, ViewHelpers.kt:224, AppComposeUtils.kt:1911 (the same ten values, then composer, changed,
// defaults). Until ComposeUtils.kt comes in, its plainest working form: material3's AlertDialog with the title,
// the message and the two buttons.
package I3

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

object g_2 {
    @JvmStatic
    fun f(
        modifier: Modifier?, title: String?, message: String, confirmText: String, dismissText: String?,
        dismissable: Boolean, confirmEnabled: Boolean, onConfirm: Function0<*>, onDismiss: Function0<*>?,
        onDismissRequest: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // defaults bit 0: no modifier; bit 5: dismissable false; bit 8: onDismiss {} (ComposeUtils.kt:534's defaults).
        val isDismissable = defaults and 0x20 == 0 && dismissable
        val call: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismissRequest.invoke() },
                confirmButton = {
                    TextButton(onClick = { onConfirm.invoke() }) { Text(confirmText) }
                },
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                dismissButton = if (dismissText == null) null else {
                    {
                        TextButton(onClick = { onDismiss?.invoke(); onDismissRequest.invoke() }) { Text(dismissText) }
                    }
                },
                title = if (title == null) null else { { Text(title) } },
                text = { Text(message) },
                properties = DialogProperties(dismissOnBackPress = isDismissable, dismissOnClickOutside = isDismissable),
            )
        }
        (call as (Composer, Int) -> Unit)(composer, 0)
    }
}
