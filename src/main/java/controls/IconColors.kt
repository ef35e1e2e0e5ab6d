package controls

/**
 * The checkout SDK's icon colour set for the light and the dark theme (theme/ThemeColors.kt reads
 * [light] and [dark]). No file reads a colour of it, so it holds none of its own.
 */
class IconColors private constructor() {
    companion object {
        val light = IconColors()
        val dark = IconColors()
    }
}
