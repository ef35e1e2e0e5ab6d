/*
 * Top-level contacts response; a missing items key decodes as an empty list.
 */
package contacts.data

import kotlinx.serialization.Serializable

@Serializable
internal data class DeveloperContactsResponseDto(
    val items: List<DeveloperContactItemDto> = emptyList(),
)
