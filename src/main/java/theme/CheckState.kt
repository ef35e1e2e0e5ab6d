package theme

import androidx.compose.ui.graphics.Color

/**
 * The checkout SDK's text colour set for the light and the dark theme (theme/YooColors.kt pairs
 * [light] and [dark] with its tables). Its one read is theme/Typography.kt's default text colour,
 * light.primary; the SDK's own value for it stands in no file, so [primary] is Unspecified, which lets
 * a text take the content colour of where it is drawn.
 */
class CheckState private constructor() {
    val primary: Color = Color.Unspecified

    companion object {
        val light = CheckState()
        val dark = CheckState()
    }
}
