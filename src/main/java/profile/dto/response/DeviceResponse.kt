/*
 * Describes one device decoded from JSON, mapping snake_case keys onto Kotlin properties.
 */
package profile.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * isActive and isBlocked have no defaults, so a missing key fails decoding; settings stays a raw
 * JsonObject, leaving its contents undecoded.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.response.DeviceResponse")
data class DeviceResponse(
	val id: String?,
	@SerialName("device_id") val deviceId: String?,
	val platform: String?,
	val model: String? = null,
	@SerialName("app_version") val appVersion: String? = null,
	val nickname: String? = null,
	@SerialName("is_active") val isActive: Boolean,
	@SerialName("is_blocked") val isBlocked: Boolean,
	val settings: JsonObject? = null,
	@SerialName("last_seen_at") val lastSeenAt: String? = null
)
