package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The launcher theme's composition locals, with the members built files read: [tokens], the button sizes
 * app.compose.ButtonComposable reads (ThemeLocals.tokens, :55), and [values], the same local under the name
 * app.compose.ButtonContent reads it (:62, the same key -943981937 and the same two reads). No screen provides
 * other values, so the local hands out the default token set.
 */
object ThemeLocals {
    @JvmField
    val tokens: ProvidableCompositionLocal<ThemeTokens> = staticCompositionLocalOf { ThemeValues() }

    @JvmField
    val values: ProvidableCompositionLocal<ThemeTokens> = tokens

    /** The sign-in SDK's colours and dimensions as app/util/ComposeUtils.kt reads them (:375, :551): AuthThemeLocals.kt's. */
    @JvmField
    val LocalColors = LocalYooColors

    @JvmField
    val LocalDimens = theme.LocalDimens
}

/**
 * The button tokens as ButtonComposable reads them, in dp: [minHeight] the button's height and
 * [contentColor] the corner radius it clips the button to (RoundedCornerShape, :62). Their values stand
 * in no file; these are material's own button height (ButtonDefaults.MinHeight, 36 dp) and small-shape
 * corner (4 dp).
 */
open class ThemeTokens(
    @JvmField val minHeight: Float = 36f,
    @JvmField val contentColor: Float = 4f,
) {
    /**
     * The spacing below a sheet's row, as app/flow3/ComposeLambda2.kt kind 5 reads it from the same local (the
     * same key -943981937); its value stands in no file: material's 8 dp grid step.
     */
    @JvmField val itemSpacing: Float = 8f
}

/**
 * The same tokens under the names app.compose.ButtonContent reads them (:65, :69): [padding] the height
 * (layout.d_2.d) and [color] the corner it clips the button to.
 */
class ThemeValues(minHeight: Float = 36f, contentColor: Float = 4f) : ThemeTokens(minHeight, contentColor) {
    @JvmField val padding: Float = minHeight
    @JvmField val color: Float = contentColor
}
