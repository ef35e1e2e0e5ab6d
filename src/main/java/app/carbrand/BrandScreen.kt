package app.carbrand

import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** The colours [BrandFragment]'s screens are drawn with: dark, as the head unit's screens are. */
internal val defaultSpec: ColorScheme = darkColorScheme()

/** Hands the frame's two values on to the fragment's own [BrandFragment.Content]. */
internal fun DefaultSpecLambda(fragment: BrandFragment): @Composable (Boolean, PaddingValues) -> Unit =
    { wide, padding -> fragment.Content(wide, padding) }

/**
 * The frame a Compose screen of the launcher is drawn in: the Material theme and a scaffold whose
 * insets reach the content, with whether the screen is wide (a head unit in landscape), which the
 * screens use to lay out side by side.
 */
@Composable
internal fun Screen(colors: ColorScheme, content: @Composable (Boolean, PaddingValues) -> Unit) {
    val wide = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    MaterialTheme(colorScheme = colors) {
        Scaffold { padding -> content(wide, padding) }
    }
}
