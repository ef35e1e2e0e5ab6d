package qrresult

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** A QR sign-in result: its icon, title and subtitle, and an action button when one is given. */
@Composable
fun QrResultContent(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    subtitle: String,
    actionText: String? = null,
    onAction: (() -> Unit)? = null,
) {
    Column(modifier = modifier) {
        Icon(icon, contentDescription = null)
        Text(title)
        Text(subtitle)
        if (actionText != null && onAction != null) {
            Button(onClick = onAction) {
                Text(actionText)
            }
        }
    }
}
