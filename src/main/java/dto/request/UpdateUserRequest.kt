/*
 * Serializable user update; both fields are optional.
 */
package dto.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserRequest(
    @SerialName("display_name") val displayName: String? = null,
    val locale:      String? = null,
) {
    /**
     * Sets locale alone, leaving display name null.
     */
    constructor(locale: String) : this(null, locale)
}
