package app.canbus.platform

/**
 * The CAN layouts the launcher can decode. [code] is what VehiclePlatformSetting stores, so it
 * must not change once written to a user's settings.
 */
enum class VehiclePlatform(val code: String) {
    UNIVERSAL_PQ35("universal_pq35"),
    AUDI_TT("audi_tt"),
}
