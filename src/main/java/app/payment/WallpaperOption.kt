package app.payment

/**
 * Paid customizations checked by their feature key (InAppPaymentsRepository
 * .checkCustomizationAvailable); some callers name two of them by their setting.
 */
enum class WallpaperOption {
    Wallpaper,
    Indicators,
    Integration,
    Pagination;

    companion object {
        /** Turning indicators on or off is the indicators customization. */
        val DISABLE_INDICATORS = Indicators

        /** The telemetry-box link is the integration customization. */
        val EVVERIO_INTEGRATION = Integration
    }
}
