package dto

import kotlinx.serialization.Serializable

/**
 * One wallpaper the launcher service offers: its id, the file to download, and whether it is a
 * paid one. All three fields are required in the reply.
 */
@Serializable
class WallpaperDto(
    val id: String,
    val filename: String,
    val requireBuy: Boolean,
)
