package layout

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The layout pieces app/util/ComposeUtils.kt's screens use (ChangePasswordContent, NicknameScreen). */
object LayoutElements {
    /** Empty space of [modifier]'s size. */
    @Composable
    @JvmStatic
    fun Spacer(modifier: Modifier) {
        androidx.compose.foundation.layout.Spacer(modifier)
    }

    /** Keeps a screen clear of the system bars. */
    @JvmStatic
    fun insetsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
