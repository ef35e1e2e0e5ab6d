package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "clock" when serialized, like its block type; the block has no settings, so one instance
 * serves every page.
 */
@Serializable
@SerialName("clock")
object Clock : CarFeature {
    // As the first commit's form (Clock.java): equal to any Clock, a constant hash, its name as text.
    override fun equals(other: Any?): Boolean = this === other || other is Clock

    override fun hashCode(): Int = -965244067

    override fun toString(): String = "Clock"
}
