package model

import androidx.annotation.DrawableRes

/**
 * What one favourites slot shows. [id] is the slot's key ("navigation", "custom_app_0",
 * "all_apps" …), which the slot's view keeps as its tag; [packageName] the app chosen for it, if
 * any. [showAppIcon] says whether a chosen app shows its own icon rather than [iconRes]: always
 * for the free slots, by the user's choice for navigation, music and phone.
 */
data class FavouriteItem(
    val title: String,
    val packageName: String?,
    val id: String,
    @DrawableRes val iconRes: Int,
    val showAppIcon: Boolean,
)
