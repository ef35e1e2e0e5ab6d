package app.model2

import kotlinx.serialization.KSerializer

/**
 * The config of a custom-page block, stored as JSON in the block's row. Sealed so the one
 * polymorphic serializer ([BlockConfigSerializers]) knows every kind.
 */
sealed interface CarFeature {
    companion object {
        fun serializer(): KSerializer<CarFeature> = BlockConfigSerializers.serializer()
    }
}
