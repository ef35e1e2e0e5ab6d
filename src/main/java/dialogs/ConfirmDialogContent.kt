package dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The body of app/util/ComposeUtils.kt's ConfirmDialog (:556, its ten arguments in that order): the title, the
 * message and the two buttons on a surface [width] wide. The dismiss button (when [dismissText] is given) calls
 * [onDismiss] and then [onDismissRequest]; [dismissable] adds a close button that calls [onDismissRequest];
 * [confirmEnabled] draws the confirm action as the filled button (else as a text button, as the dismiss one).
 */
@Composable
fun ConfirmDialogContent(
    width: Dp,
    title: String?,
    message: String,
    dismissText: String?,
    confirmEnabled: Boolean,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
    confirmText: String,
    dismissable: Boolean,
    onConfirm: () -> Unit,
) {
    Surface(modifier = Modifier.width(width), shape = MaterialTheme.shapes.large) {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            if (dismissable) {
                IconButton(onClick = onDismissRequest, modifier = Modifier.align(Alignment.End)) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            if (title != null) {
                Text(title, style = MaterialTheme.typography.titleLarge)
            }
            Text(message, style = MaterialTheme.typography.bodyMedium)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                if (dismissText != null) {
                    TextButton(onClick = { onDismiss(); onDismissRequest() }) { Text(dismissText) }
                }
                if (confirmEnabled) {
                    Button(onClick = onConfirm) { Text(confirmText) }
                } else {
                    TextButton(onClick = onConfirm) { Text(confirmText) }
                }
            }
        }
    }
}
