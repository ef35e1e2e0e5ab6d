package theme

import androidx.compose.ui.text.font.FontFamily

/**
 * The checkout SDK's default font family, theme/Typography.kt's default (its one read): the
 * platform's default family, as the app's own (app/ui/theme/FontFamilies.java:40).
 */
val defaultFontFamily: FontFamily = FontFamily.Default
