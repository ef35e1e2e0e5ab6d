/*
 * Builds a Material 3 theme from a ThemeVariant. The variant's ordinal picks a color scheme and a
 * font family, and a full Typography scale is built from that family. The variant itself is
 * exposed to descendants through a static composition local, so renderTypography must wrap any
 * composable that reads typography.current.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeVariant

/** Тема по варианту: цветовая схема, семейство шрифтов и типографика. */
object ThemeTypography {

    /**
     * Because this local is static, changing the provided variant recomposes the whole subtree
     * under the provider, not just its readers. It has no usable default: reading it outside
     * renderTypography throws IllegalStateException.
     */
    val typography = staticCompositionLocalOf<ThemeVariant> { error("ThemeVariant is not provided") }

    @Composable
    fun renderTypography(variant: ThemeVariant, content: @Composable () -> Unit) {
        // Ordinals 0 to 3 map to the four schemes. A fifth ThemeVariant without a branch here
        // throws NoWhenBranchMatchedException during composition.
        val colorScheme = when (variant.ordinal) {
            0 -> ThemeColors.standard
            1 -> ThemeColors.modern
            2 -> ThemeColors.alternate
            3 -> ThemeColors.classic
            else -> throw NoWhenBranchMatchedException()
        }
        // This mapping must stay in step with the color mapping above, so the same ordinal gives
        // matching colors and fonts. For example, ordinal 2 gives the alternate colors and the
        // alternate family.
        val family = when (variant.ordinal) {
            0 -> ThemeFonts.standard
            1 -> ThemeFonts.modern
            2 -> ThemeFonts.alternate
            3 -> ThemeFonts.classic
            else -> throw NoWhenBranchMatchedException()
        }
        val regular = FontWeight.Normal
        val medium = FontWeight.Medium
        // Every style uses the chosen family. Titles and labels are Medium weight and the rest
        // Normal, with sizes falling from 57 sp for displayLarge to 11 sp for labelSmall.
        val materialTypography = Typography(
            displayLarge = TextStyle(fontSize = 57.sp, fontWeight = regular, fontFamily = family, letterSpacing = (-0.25).sp, lineHeight = 64.sp),
            displayMedium = TextStyle(fontSize = 45.sp, fontWeight = regular, fontFamily = family, letterSpacing = 0.sp, lineHeight = 52.sp),
            displaySmall = TextStyle(fontSize = 36.sp, fontWeight = regular, fontFamily = family, letterSpacing = 0.sp, lineHeight = 44.sp),
            headlineLarge = TextStyle(fontSize = 32.sp, fontWeight = regular, fontFamily = family, letterSpacing = 0.sp, lineHeight = 40.sp),
            headlineMedium = TextStyle(fontSize = 28.sp, fontWeight = regular, fontFamily = family, letterSpacing = 0.sp, lineHeight = 36.sp),
            headlineSmall = TextStyle(fontSize = 24.sp, fontWeight = regular, fontFamily = family, letterSpacing = 0.sp, lineHeight = 32.sp),
            titleLarge = TextStyle(fontSize = 22.sp, fontWeight = medium, fontFamily = family, letterSpacing = 0.sp, lineHeight = 28.sp),
            titleMedium = TextStyle(fontSize = 16.sp, fontWeight = medium, fontFamily = family, letterSpacing = 0.15.sp, lineHeight = 24.sp),
            titleSmall = TextStyle(fontSize = 14.sp, fontWeight = medium, fontFamily = family, letterSpacing = 0.1.sp, lineHeight = 20.sp),
            bodyLarge = TextStyle(fontSize = 16.sp, fontWeight = regular, fontFamily = family, letterSpacing = 0.5.sp, lineHeight = 24.sp),
            bodyMedium = TextStyle(fontSize = 14.sp, fontWeight = regular, fontFamily = family, letterSpacing = 0.25.sp, lineHeight = 20.sp),
            bodySmall = TextStyle(fontSize = 12.sp, fontWeight = regular, fontFamily = family, letterSpacing = 0.4.sp, lineHeight = 16.sp),
            labelLarge = TextStyle(fontSize = 14.sp, fontWeight = medium, fontFamily = family, letterSpacing = 0.1.sp, lineHeight = 20.sp),
            labelMedium = TextStyle(fontSize = 12.sp, fontWeight = medium, fontFamily = family, letterSpacing = 0.5.sp, lineHeight = 16.sp),
            labelSmall = TextStyle(fontSize = 11.sp, fontWeight = medium, fontFamily = family, letterSpacing = 0.5.sp, lineHeight = 16.sp),
        )
        // Inside content, typography.current returns the variant, while MaterialTheme supplies the
        // chosen scheme and type scale.
        CompositionLocalProvider(typography provides variant) {
            MaterialTheme(colorScheme = colorScheme, typography = materialTypography, content = content)
        }
    }
}
