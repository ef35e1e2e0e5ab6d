package app.theme

/**
 * The app theme's variant, read only by its ordinal (app/ui/theme/ThemeTypography.kt picks the colour
 * scheme and the font family by it, 0-3). Written from that use: the constants are named after
 * ThemeColors'/ThemeFonts' members in that order; no file sets a variant.
 */
enum class ThemeVariant { STANDARD, MODERN, ALTERNATE, CLASSIC }
