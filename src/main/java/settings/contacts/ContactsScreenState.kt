/*
 * Immutable snapshot the contacts screen renders: loaded items plus loading flag.
 */
package settings.contacts

import app.contacts.ContactItem

data class ContactsScreenState(
    val items: List<ContactItem>,
    val isLoading: Boolean,
)
