package theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The checkout SDK's [YooColors] as a composition local (app/auth/compose/TextInputCloseButton.java reads it for
 * the close icon's tint). No file provides it, so a screen outside a provider gets the light set.
 */
object ColorLocals {
    @JvmField
    val LOCAL_COLORS = staticCompositionLocalOf { YooColors.lightColors }
}
