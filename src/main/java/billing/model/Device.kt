/*
 * Holds one device record with two separate ids, active and blocked flags, untyped settings.
 */
package billing.model

data class Device(
    val id: String,
    val deviceId: String,
    val platform: String,
    val model: String?,
    val appVersion: String?,
    val nickname: String?,
    val isActive: Boolean,
    val isBlocked: Boolean,
    val settings: LinkedHashMap<*, *>?,
    val lastSeenAt: String?
)
