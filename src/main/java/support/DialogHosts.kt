package support

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** The dialog window app/util/ComposeUtils.kt's ConfirmDialog shows its content in. */
object DialogHosts {
    @Composable
    @JvmStatic
    fun ShowDialog(onDismissRequest: () -> Unit, properties: DialogProperties, content: @Composable () -> Unit) {
        Dialog(onDismissRequest = onDismissRequest, properties = properties, content = content)
    }
}
