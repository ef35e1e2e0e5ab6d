/*
 * Serializable registration body; displayName and locale default to null and may be absent from
 * the input, while the nested device object is always required.
 */
package dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.request.RegisterRequest")
data class RegisterRequest(
  @SerialName("app_key") val appKey: String,
  val email: String,
  val password: String,
  @SerialName("display_name") val displayName: String? = null,
  val locale: String? = null,
  val device: DeviceRequest,
)
