/*
 * Serializable body holding a device id and platform, plus optional model and app version that
 * default to null.
 */
package dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.request.BindDeviceRequest")
class BindDeviceRequest(
    @SerialName("device_id")   val deviceId: String,
    val model:     String? = null,
    @SerialName("app_version") val appVersion: String? = null,
    val platform: String,
)
