/*
 * Describes one car-image entry for a settings list and supplies the identity, content and payload
 * hooks a ListItem needs. Identity comes from carImageId, content comparison is full field
 * equality, and hashCode uses the same five fields, so equal items hash alike. The one-argument
 * constructor builds a placeholder entry around a given image request.
 */
package settings.items

import diff.TextFormatter
import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem
import scope.ImageRequest
import hashing.ByteDecoder

class CarImageUiItem(
    val carImageId: String,
    val imageRequest: ImageRequest,
    val selected: Boolean,
    val canFlipImage: Boolean,
    val flipped: Boolean,
) : ListItem {
    /**
     * Every placeholder entry gets the same fixed id, so two placeholders differ in equals only by
     * imageRequest.
     */
    constructor(imageRequest: ImageRequest) : this(
        carImageId = "default_car_image",
        imageRequest = imageRequest,
        selected = false,
        canFlipImage = false,
        flipped = false,
    )

    override val id: String get() = carImageId

    override val kind: ItemKind get() = ItemKinds.setting

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.isSameItem(this, other)

    /**
     * Calls equals on the other item, so only another CarImageUiItem with all five fields equal
     * counts as the same content; unlike the other settings items here, there is no fallback to
     * TextFormatter.isSameContent.
     */
    override fun isSameContent(other: ListItem): Boolean = other.equals(this)

    override fun getChangePayload(other: ListItem): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CarImageUiItem) {
            return false
        }
        if (carImageId != other.carImageId) {
            return false
        }
        return if (imageRequest != other.imageRequest) {
            false
        } else if (selected != other.selected) {
            false
        } else if (canFlipImage != other.canFlipImage) {
            false
        } else {
            flipped == other.flipped
        }
    }

    /**
     * Starts from (carImageId hash * 31 + imageRequest hash) * 31, passes it with selected and
     * then with canFlipImage through ByteDecoder.combineBoolean using 31, and adds flipped's hash
     * last.
     */
    override fun hashCode(): Int {
        return flipped.hashCode() + ByteDecoder.combineBoolean(
            ByteDecoder.combineBoolean(
                (carImageId.hashCode() * 31 + imageRequest.hashCode()) * 31,
                selected,
                31
            ), canFlipImage, 31
        )
    }

    override fun toString(): String {
        val sb = StringBuilder("SettingsCarImageUiItem(id=")
        sb.append(carImageId)
        sb.append(", imageRequest=")
        sb.append(imageRequest)
        sb.append(", selected=")
        sb.append(selected)
        sb.append(", isCanFlipImage=")
        sb.append(canFlipImage)
        sb.append(", isFlipped=")
        sb.append(flipped)
        sb.append(")")
        return sb.toString()
    }
}
