package dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * One wallpaper of the launcher backend's list (`v1/launcher/wallpapers`); [requireBuy] marks the
 * paid ones, which stay behind the purchase check. All three keys are required in the response.
 */
@Serializable(with = WallpaperDtoSerializer::class)
data class WallpaperDto(
    val id: String,
    val filename: String,
    val requireBuy: Boolean,
) {
    /**
     * The first-commit serializer's constructor: id, the presence mask, then the other two values
     * read; a key missing from the mask fails as the descriptor's required element.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(id: String?, seen: Int, filename: String?, requireBuy: Boolean) : this(
        id.also { if (seen and 7 != 7) throwMissingFieldException(seen, 7, WallpaperDtoSerializer.descriptor) }!!,
        filename!!,
        requireBuy,
    )
}
