package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "exhaust_control" when serialized, like its block type; the block has no settings, so one instance
 * serves every page.
 */
@Serializable
@SerialName("exhaust_control")
object ExhaustControl : CarFeature {
    // As the first commit's form (ExhaustControl.java): equal to any ExhaustControl, a constant hash, its name as text.
    override fun equals(other: Any?): Boolean = this === other || other is ExhaustControl

    override fun hashCode(): Int = -1806533020

    override fun toString(): String = "ExhaustControl"
}
