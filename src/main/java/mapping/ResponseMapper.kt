package mapping

import app.contacts.ContactItem
import contacts.data.DeveloperContactsResponseDto

/** The backend's developer contacts as the contacts screen lists them: in the server's order of position. */
internal object ResponseMapper {
    fun toList(response: DeveloperContactsResponseDto): List<ContactItem> =
        response.items
            .sortedBy { it.position }
            .map { ContactItem(iconUrl = it.iconUrl, title = it.title, description = it.description, link = it.resourceUrl) }
}
