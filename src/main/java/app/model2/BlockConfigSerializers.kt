/*
 * Builds one polymorphic CarFeature serializer over eight block types, each encoded by its own
 * serializer and tagged with its SerialName.
 */
package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object BlockConfigSerializers {
    /**
     * SealedClassSerializer is internal API, hence the opt-in; the two arrays pair by position, so
     * a new type goes into both at the same index.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<CarFeature> = SealedClassSerializer(
        "ru.cyleno.vaglauncher.feature.custompage.api.config.BlockConfig",
        CarFeature::class,
        arrayOf(
            AndroidWidget::class,
            Applications::class,
            CarImage::class,
            Clock::class,
            ExhaustControl::class,
            Indicators::class,
            Media::class,
            EvveRioMetrics::class
        ),
        arrayOf(
            AndroidWidget.serializer(),
            Applications.serializer(),
            CarImage.serializer(),
            Clock.serializer(),
            ExhaustControl.serializer(),
            Indicators.serializer(),
            Media.serializer(),
            EvveRioMetrics.serializer()
        )
    )
}
