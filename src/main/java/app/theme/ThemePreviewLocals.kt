package app.theme

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Gaps of app/flow3/ScreenPreviewLambda.java (:49-51, :62-64), written from its calls: the theme's
 * colours as a composition local ([ThemeLocals.colorsLocal], read with consume) whose one member read
 * is [ThemeColors.dividerColor], and the theme's divider ([Dividers.HorizontalDivider], called with
 * its first four arguments defaulted and the colour given). No screen provides other colours, so the
 * local hands out the default set; the divider is material3's line in that colour.
 */
class ThemeColors(
    /** A packed [Color] value (Java reads it as a long); the lists' row divider colour. */
    @JvmField val dividerColor: Long = Color(0x1F000000).value.toLong(),
)

object ThemeLocals {
    @JvmField
    val colorsLocal: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { ThemeColors() }
}

object Dividers {
    @Composable
    fun HorizontalDivider(
        modifier: Modifier? = null,
        thickness: Float = 0f,
        startIndent: Float = 0f,
        shape: Any? = null,
        color: Long,
    ) {
        HorizontalDivider(modifier ?: Modifier, color = Color(color.toULong()))
    }
}
