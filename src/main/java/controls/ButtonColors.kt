package controls

/**
 * The checkout SDK's button colour set for the light and the dark theme (theme/ThemeColors.kt reads
 * [light] and [dark]). No file reads a colour of it, so it holds none of its own.
 */
class ButtonColors private constructor() {
    companion object {
        val light = ButtonColors()
        val dark = ButtonColors()
    }
}
