package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One wallpaper of the launcher backend's list (`v1/launcher/wallpapers`); [requireBuy] marks the
 * paid ones, which stay behind the purchase check. All three keys are required in the response.
 */
@Serializable
@SerialName("ru.cyleno.vaglauncher.models.dto.WallpaperDto")
data class WallpaperDto(
    val id: String,
    val filename: String,
    val requireBuy: Boolean,
)
