package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "media" when serialized, like its block type; the block has no settings, so one instance
 * serves every page.
 */
@Serializable
@SerialName("media")
object Media : CarFeature {
    // As the first commit's form (Media.java): equal to any Media, a constant hash, its name as text.
    override fun equals(other: Any?): Boolean = this === other || other is Media

    override fun hashCode(): Int = -956227789

    override fun toString(): String = "Media"
}
