package app.ui.theme

import androidx.compose.material3.ColorScheme

/**
 * The four colour schemes ThemeTypography picks by variant (written from its four reads). The app's
 * schemes are ColorSchemes' four; no file ties a variant to one, so they are taken in the one order
 * the files show, ColorSchemes' static init: light, dark, high contrast, vivid.
 */
object ThemeColors {
    val standard: ColorScheme get() = ColorSchemes.lightColors
    val modern: ColorScheme get() = ColorSchemes.darkColors
    val alternate: ColorScheme get() = ColorSchemes.highContrastColors
    val classic: ColorScheme get() = ColorSchemes.vividColors
}
