package gradients

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The card brush of app/util/ComposeUtils.kt's applyCardStyle: a linear gradient through [colors]. */
object GradientFactory {
    @JvmStatic
    fun create(colors: List<Color>): Brush = Brush.linearGradient(colors)
}
