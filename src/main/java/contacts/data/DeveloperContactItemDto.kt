/*
 * One developer-contact entry decoded from JSON. Every field has a default, so any missing key
 * still decodes, and the snake_case keys map through SerialName.
 */
package contacts.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeveloperContactItemDto(
    val title: String = "",
    val description: String = "",
    @SerialName("icon_url") val iconUrl: String? = null,
    @SerialName("resource_url") val resourceUrl: String = "",
    val position: Int = 0,
)
