package app.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.ui.compose.ButtonScope

/**
 * The top bar row TopAppBarContent draws (TopAppBarContent.kt:25-32), in its plainest form: on the
 * container colour (a packed Color), the icon as a back button calling onBack, then the title and the
 * actions content. Its own body stands in no file.
 */
class TopAppBarRow(
    val containerColor: Long,
    val icon: Painter,
    val scope: ButtonScope,
    val titleContent: ComposableLambda,
    val actionsContent: ComposableLambda,
    val onBack: () -> Unit,
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier.fillMaxWidth().background(Color(containerColor.toULong())),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(painter = icon, contentDescription = null)
            }
            titleContent.invoke(currentComposer, 0)
            actionsContent.invoke(currentComposer, 0)
        }
    }
}
