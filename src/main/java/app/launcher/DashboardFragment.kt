package app.launcher

/**
 * The mirror axis of a [FlipTransformation]; its name is part of the transformation's cache key.
 * (The shrinker left this enum under the name FlipTransformation and ImageLoaderImpl read.)
 */
enum class DashboardFragment {
    HORIZONTAL,
    VERTICAL,
}
