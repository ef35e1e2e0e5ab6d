/*
 * Serializable body carrying an app key, email and locale.
 */
package dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.cyleno.vaglauncher.feature.profile.data.dto.request.ForgotPasswordRequest")
data class ForgotPasswordRequest(
    @SerialName("app_key") val appKey: String,
     val email:    String,
     val locale: String,
) {
    /**
     * Fills in a fixed app key, so callers supply only email and locale.
     */
    constructor(email: String, locale: String) : this("vaglauncher", email, locale)
}
