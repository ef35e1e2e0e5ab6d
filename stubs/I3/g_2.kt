// Gap for I3.g_2.f, the lowered call of ConfirmDialog(modifier, title, message, confirmText, dismissText,
// dismissable, confirmEnabled, onConfirm, onDismiss, onDismissRequest), whose body is app/util/ComposeUtils.kt's
// (:535, built). Callers: glide/d_2.kt UnbindDialog, ViewHelpers.kt:224, AppComposeUtils.kt:1539 (the same ten
// values, then composer, changed, defaults): it hands them on to that ConfirmDialog, the defaults as it declares them.
package I3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.ComposeUtils

object g_2 {
    @JvmStatic
    fun f(
        modifier: Modifier?, title: String?, message: String, confirmText: String, dismissText: String?,
        dismissable: Boolean, confirmEnabled: Boolean, onConfirm: Function0<*>, onDismiss: Function0<*>?,
        onDismissRequest: Function0<*>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // defaults bit 0: no modifier; bit 5: dismissable false; bit 6: confirmEnabled false; bit 8: onDismiss {}.
        val call: @Composable () -> Unit = {
            ComposeUtils.ConfirmDialog(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                title = title,
                message = message,
                confirmText = confirmText,
                dismissText = dismissText,
                dismissable = defaults and 0x20 == 0 && dismissable,
                confirmEnabled = defaults and 0x40 == 0 && confirmEnabled,
                onConfirm = { onConfirm.invoke() },
                onDismiss = { if (defaults and 0x100 == 0) onDismiss?.invoke() },
                onDismissRequest = { onDismissRequest.invoke() },
            )
        }
        (call as (Composer, Int) -> Unit)(composer, 0)
    }
}
