/*
 * Bundles a CheckState, background colours and theme colours into one colour set, with light and
 * dark presets built from the matching preset of each part.
 */
package theme

data class YooColors(
    val type: CheckState,
    val background: BackgroundColors,
    val theme: ThemeColors,
) {
    companion object {
        val lightColors =
            YooColors(
                CheckState.light,
                BackgroundColors.LightColors,
                ThemeColors.lightTheme,
            )

        val darkColors =
            YooColors(
                CheckState.dark,
                BackgroundColors.DarkColors,
                ThemeColors.darkTheme,
            )
    }
}
