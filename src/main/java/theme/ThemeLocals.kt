package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The launcher theme's composition locals, with the one member a built file reads: [tokens], the
 * button sizes app.compose.ButtonComposable reads (ThemeLocals.tokens, :55). No screen provides other
 * values, so the local hands out the default token set.
 */
object ThemeLocals {
    @JvmField
    val tokens: ProvidableCompositionLocal<ThemeTokens> = staticCompositionLocalOf { ThemeTokens() }
}

/**
 * The button tokens as ButtonComposable reads them, in dp: [minHeight] the button's height and
 * [contentColor] the corner radius it clips the button to (RoundedCornerShape, :62). Their values stand
 * in no file; these are material's own button height (ButtonDefaults.MinHeight, 36 dp) and small-shape
 * corner (4 dp).
 */
class ThemeTokens(
    @JvmField val minHeight: Float = 36f,
    @JvmField val contentColor: Float = 4f,
)
