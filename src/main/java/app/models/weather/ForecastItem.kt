/*
 * Holds the forecastday list of a forecast and supplies, through childSerializers, the list
 * serializer that ForecastItemSerializer uses in both directions.
 */
package app.models.weather

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.reflect.KClass

@Serializable(with = ForecastItemSerializer::class)
class ForecastItem(
    seenFields: Int,
    forecastday: List<ForecastDay>?,
) {
    // An absent "forecastday" element falls back to an empty list
    val forecastday: List<ForecastDay>? = if (seenFields and 1 == 0) emptyList() else forecastday

    companion object {
        /**
         * Looks up a contextual List serializer in the format's module first and falls back to
         * ListSerializer(ForecastDaySerializer) when none is registered.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            ContextualSerializer(
                List::class as KClass<List<ForecastDay>>,
                ListSerializer(ForecastDaySerializer),
                arrayOf(ForecastDaySerializer)
            )
        )
    }
}
