package evverio.dto

import kotlinx.serialization.Serializable

/**
 * Any reply of the box's `get_data_graph`. The reply names its own kind in `cmd`, so the type is
 * picked from the content by [EvveRioValueSerializer], not from a class discriminator.
 */
@Serializable(with = EvveRioValueSerializer::class)
sealed interface EvveRioValue
