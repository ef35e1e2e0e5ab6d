/*
 * Holds a top app bar's colour, icon, title and action slots and back handler. When composed, it
 * forwards all of them with the caller's ButtonScope to a TopAppBarRow.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.painter.Painter
import app.ui.compose.ButtonScope
import ru.evtatia.sdk.auth.ui.compose.c_2
import theme.ColorStyle

class TopAppBarContent(
    val containerColor: Long,
    val icon: Painter,
    val titleContent: ComposableLambda,
    val actionsContent: ComposableLambda,
    val onBack: () -> Unit
) {
    @Composable
    fun Content(scope: ButtonScope) {
        // The row is composed inside the block given to c_2.a with ColorStyle.Colored, and every
        // field is passed on unchanged.
        c_2.a(ColorStyle.Colored) {
            TopAppBarRow(
                containerColor = containerColor,
                icon = icon,
                scope = scope,
                titleContent = titleContent,
                actionsContent = actionsContent,
                onBack = onBack
            ).Content()
        }
    }
}
