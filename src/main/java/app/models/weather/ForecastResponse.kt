package app.models.weather

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The weather service's forecast reply (v1/forecast.json). Every part may be missing: a reply
 * without a forecast still shows the current weather.
 */
@Serializable
data class ForecastResponse(
    val location: WeatherLocation? = null,
    val forecast: ForecastItem? = null,
    val current: WeatherResponse? = null,
)

/** One forecast day: its date, the day's figures and sun/moon times. */
@Serializable
data class ForecastDay(
    val date: String? = null,
    @SerialName("date_epoch") val dateEpoch: Long? = null,
    val day: WeatherResponse? = null,
    val astro: WeatherAstro? = null,
)

/**
 * Figures of one moment (`current`) or one day (`day`); the service fills only those that fit,
 * so each is optional.
 */
@Serializable
data class WeatherResponse(
    @SerialName("time_epoch") val timeEpoch: Long? = null,
    val time: String? = null,
    @SerialName("temp_c") val tempC: Float? = null,
    @SerialName("is_day") val isDay: Int? = null,
    @SerialName("wind_kph") val windKph: Float? = null,
    @SerialName("wind_degree") val windDegree: Int? = null,
    @SerialName("wind_dir") val windDir: String? = null,
    @SerialName("maxtemp_c") val maxTemp: Float? = null,
    @SerialName("mintemp_c") val minTemp: Float? = null,
    @SerialName("avgtemp_c") val avgTemp: Float? = null,
    val condition: WeatherCondition? = null,
)

/** Text and icon path ("//cdn…/64x64/day/113.png") of the weather, with the service's code. */
@Serializable
data class WeatherCondition(
    val text: String? = null,
    val icon: String? = null,
    val code: Int? = null,
)

@Serializable
data class WeatherAstro(
    val sunrise: String? = null,
    val sunset: String? = null,
    val moonrise: String? = null,
    val moonset: String? = null,
)

/** The place the service resolved the coordinates to; [name] is the city shown. */
@Serializable
data class WeatherLocation(
    val name: String? = null,
    val region: String? = null,
    val country: String? = null,
    val lat: Double? = null,
    val lon: Double,
    @SerialName("tz_id") val tzId: String? = null,
    @SerialName("localtime_epoch") val localtimeEpoch: Long? = null,
    val localtime: String? = null,
)
