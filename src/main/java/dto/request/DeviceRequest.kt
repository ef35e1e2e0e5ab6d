package dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.request.DeviceRequest")
data class DeviceRequest(
    @SerialName("device_id")   val deviceId: String,
    val platform: String,
    val model:     String? = null,
    @SerialName("app_version") val appVersion: String? = null,
) {
    /**
     * Supplies platform "android". Non-null model: three arguments pick this, not the primary (platform second).
     */
    constructor(deviceId: String, model: String, appVersion: String?) : this(deviceId, "android", model, appVersion)
}
