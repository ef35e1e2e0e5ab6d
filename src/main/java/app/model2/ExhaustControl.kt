package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "exhaust_control" when serialized, like its block type; the block has no settings, so one instance
 * serves every page.
 */
@Serializable
@SerialName("exhaust_control")
data object ExhaustControl : CarFeature
