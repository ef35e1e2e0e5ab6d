/*
 * Holds a variant number and a composable Content that takes a ButtonScope. The companion offers
 * shared instances for variants 0, 1 and 2.
 */
package app.image

import androidx.compose.runtime.Composable
import app.ui.compose.ButtonScope

class PlaceholderComposable(
    val variant: Int
) {
    // Every variant draws nothing.
    @Composable
    fun Content(scope: ButtonScope) = Unit

    companion object {
        val EMPTY = PlaceholderComposable(variant = 0)
        val EMPTY_SECONDARY = PlaceholderComposable(variant = 1)
        val EMPTY_TERTIARY = PlaceholderComposable(variant = 2)
    }
}
