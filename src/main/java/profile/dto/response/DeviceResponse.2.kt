package profile.dto.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * isActive and isBlocked have no defaults, so a payload lacking either key fails to decode.
 */
@Serializable
public data class DeviceResponse(
    val id: String?,
    val deviceId: String?,
    val platform: String?,
    val model: String? = null,
    val appVersion: String? = null,
    val nickname: String? = null,
    val isActive: Boolean,
    val isBlocked: Boolean,
    val settings: JsonObject? = null,
    val lastSeenAt: String? = null,
)
