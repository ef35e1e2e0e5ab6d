package Ff

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * The password field's trailing icon (AuthComposeKt.kt PasswordField): the show/hide picture, whose click toggles
 * the password's visibility. What the text action does stands in no file, so the icon leaves it unused.
 */
@Suppress("UNUSED_PARAMETER")
fun a_2(painter: Painter, onToggle: () -> Unit, onTextAction: () -> String): @Composable () -> Unit = {
    IconButton(onClick = onToggle) { Icon(painter, contentDescription = null) }
}
