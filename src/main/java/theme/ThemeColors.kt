/*
 * Holds the tint colours of one theme together with its button and icon colour sets, and gives
 * light and dark presets. iconColor is derived from tint rather than stored.
 */
package theme

import androidx.compose.ui.graphics.Color
import controls.ButtonColors
import controls.IconColors

data class ThemeColors(
    val tint: Color,
    val tintFade: Color,
    val tintGhost: Color,
    val tintBg: Color,
    val tintCard: Color,
    val tintSelection: Color,
    val tintTextInput: Color,
    val button: ButtonColors,
    val icon: IconColors,
) {
    /**
     * The icon tint, packed (app/auth/compose/TextInputCloseButton.java:99 tints the close icon with it). No
     * file gives its own value, so it is the theme's [tint].
     */
    val iconColor: Long get() = tint.value.toLong()

    companion object {
        // Each literal is a packed ARGB value; literals too large for an Int go to Compose's
        // Color(Long) overload.
        val lightTheme =
            ThemeColors(
                tint = Color(4287315965),
                tintFade = Color(4289760996),
                tintGhost = Color(646660093),
                tintBg = Color(4293716208),
                tintCard = Color(4294967295),
                tintSelection = Color(4290415871),
                tintTextInput = Color(4287315965),
                button = ButtonColors.light,
                icon = IconColors.light,
            )

        // Matches lightTheme in every tint except tintBg and tintCard, and takes the dark button
        // and icon sets.
        val darkTheme =
            ThemeColors(
                tint = Color(4287315965),
                tintFade = Color(4289760996),
                tintGhost = Color(646660093),
                tintBg = Color(4279703583),
                tintCard = Color(4281348672),
                tintSelection = Color(4290415871),
                tintTextInput = Color(4287315965),
                button = ButtonColors.dark,
                icon = IconColors.dark,
            )
    }
}
