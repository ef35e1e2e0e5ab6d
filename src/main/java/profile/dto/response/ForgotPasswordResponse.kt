package profile.dto.response

import kotlinx.serialization.Serializable

/**
 * message defaults to null, so an empty object {} decodes without error.
 */
@Serializable
public data class ForgotPasswordResponse(
    val message: String? = null,
)
