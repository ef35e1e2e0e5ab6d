package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The sign-in SDK's buttons as app/util/ComposeUtils.kt calls them (NicknameInputContent :432, LinkText :526-528),
 * drawn by the design system's buttons of this package.
 */
object AuthButtons {
    /** The filled button whose label gives way to a spinner while [progress] runs ([PrimaryButton]). */
    @Composable
    @JvmStatic
    fun ProgressButton(text: String, modifier: Modifier, progress: Boolean, enabled: Boolean, onClick: () -> Unit) {
        PrimaryButton(text = text, modifier = modifier, progress = progress, enabled = enabled, onClick = onClick)
    }

    /** A text-only action ([FlatButton]). */
    @Composable
    @JvmStatic
    fun FlatButton(modifier: Modifier, text: String, onClick: () -> Unit) {
        buttons.FlatButton(text = text, modifier = modifier, onClick = onClick)
    }

    /** An outlined action ([SecondaryButton]); [enabled] lets it be pressed. */
    @Composable
    @JvmStatic
    fun OutlineButton(modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) {
        SecondaryButton(text = text, modifier = modifier, enabled = enabled, onClick = onClick)
    }
}
