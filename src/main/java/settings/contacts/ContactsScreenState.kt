package settings.contacts

import ru.cyleno.vaglauncher.feature.settings.contacts.domain.ContactItem

/**
 * Single immutable snapshot; the view model replaces it through copy.
 */
data class ContactsScreenState(
    val items: List<ContactItem>,
    val isLoading: Boolean,
)
