package dto

import kotlinx.serialization.Serializable

/**
 * One wallpaper of the launcher backend's list (`v1/launcher/wallpapers`); [requireBuy] marks the
 * paid ones, which stay behind the purchase check. All three keys are required in the response.
 */
@Serializable
data class WallpaperDto(
    val id: String,
    val filename: String,
    val requireBuy: Boolean,
)
