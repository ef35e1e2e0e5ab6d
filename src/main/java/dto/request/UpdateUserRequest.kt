package dto.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserRequest(
    val displayName: String? = null,
    val locale:      String? = null,
) {
    /**
     * Locale-only update; displayName stays null here.
     */
    constructor(locale: String) : this(null, locale)
}
