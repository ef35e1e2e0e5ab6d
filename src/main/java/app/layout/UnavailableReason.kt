package app.layout

/**
 * Why a stored block is shown as [Unavailable]: its type is not one this build knows, or its
 * saved config no longer decodes. The panel keeps the raw type so the user can clear it.
 */
enum class UnavailableReason {
    UNKNOWN_TYPE,
    INVALID_CONFIG,
}
