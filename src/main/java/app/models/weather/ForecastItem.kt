package app.models.weather

import kotlinx.serialization.Serializable

/**
 * The reply's `forecast` object. An absent "forecastday" element falls back to an empty list.
 */
@Serializable
class ForecastItem(
    val forecastday: List<ForecastDay>? = emptyList(),
)
