package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "car_image" when serialized, like its block type; the block has no settings, so one instance
 * serves every page.
 */
@Serializable
@SerialName("car_image")
data object CarImage : CarFeature
