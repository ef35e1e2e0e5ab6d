package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "car_image" when serialized, like its block type; the block has no settings, so one instance
 * serves every page.
 */
@Serializable
@SerialName("car_image")
object CarImage : CarFeature {
    // As the first commit's form (CarImage.java): equal to any CarImage, a constant hash, its name as text.
    override fun equals(other: Any?): Boolean = this === other || other is CarImage

    override fun hashCode(): Int = -1890527176

    override fun toString(): String = "CarImage"
}
