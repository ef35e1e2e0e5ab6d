package app.ui.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * The four font families ThemeTypography picks by variant (written from its four reads). The app's
 * families are FontFamilies' four; no file ties a variant to one, so they are taken in the one order
 * the files show, FontFamilies' static init: body, Skoda, VW, default.
 */
object ThemeFonts {
    val standard: FontFamily get() = FontFamilies.bodyFontFamily
    val modern: FontFamily get() = FontFamilies.skodaFontFamily
    val alternate: FontFamily get() = FontFamilies.vwFontFamily
    val classic: FontFamily get() = FontFamilies.defaultFontFamily
}
