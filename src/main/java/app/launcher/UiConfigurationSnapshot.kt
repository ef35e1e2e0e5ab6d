package app.launcher

/**
 * The theme and font scale the activity is built with. [isLoaded] stays false until the settings
 * were read once, so the first real values can still recreate the activity.
 */
data class UiConfigurationSnapshot(
    val fontScale: Float,
    val themeId: Int,
    val isLoaded: Boolean,
)
