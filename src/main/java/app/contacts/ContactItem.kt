package app.contacts

import ru.cyleno.vaglauncher.R

/**
 * Title, description and link are required, and the logo falls back to the info icon.
 */
data class ContactItem(
    /** Drawable resource id of the contact's logo. */
    val logoResId: Int = R.drawable.contacts_ic_info,
    val iconUrl: String? = null,
    val title: String,
    val description: String,
    val link: String,
)
