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
@SerialName("ru.cyleno.vaglauncher.models.weather.ForecastDayResponse")
data class ForecastDay(
    val date: String?,
    @SerialName("date_epoch") val dateEpoch: Long?,
    val day: WeatherResponse?,
    val astro: WeatherAstro?,
)

/**
 * Figures of one moment (`current`) or one day (`day`). Every key is required (the reply carries
 * null for a figure that does not fit), as the first commit's WeatherResponseSerializer states.
 */
@Serializable
@SerialName("com.example.vaglauncher.models.weather.WeatherResponse")
data class WeatherResponse(
    @SerialName("time_epoch") val timeEpoch: Long?,
    val time: String?,
    @SerialName("temp_c") val tempC: Float?,
    @SerialName("is_day") val isDay: Int?,
    @SerialName("wind_kph") val windKph: Float?,
    @SerialName("wind_degree") val windDegree: Int?,
    @SerialName("wind_dir") val windDir: String?,
    @SerialName("maxtemp_c") val maxTemp: Float?,
    @SerialName("mintemp_c") val minTemp: Float?,
    @SerialName("avgtemp_c") val avgTemp: Float?,
    val condition: WeatherCondition?,
)

/** Text and icon path ("//cdn…/64x64/day/113.png") of the weather, with the service's code. */
@Serializable
@SerialName("ru.cyleno.vaglauncher.models.weather.WeatherConditionResponse")
data class WeatherCondition(
    val text: String?,
    val icon: String?,
    val code: Int?,
)

@Serializable
@SerialName("ru.cyleno.vaglauncher.models.weather.WeatherAstroResponse")
data class WeatherAstro(
    val sunrise: String?,
    val sunset: String?,
    val moonrise: String?,
    val moonset: String?,
)

/** The place the service resolved the coordinates to; [name] is the city shown. */
@Serializable
@SerialName("ru.cyleno.vaglauncher.models.weather.WeatherLocationResponse")
data class WeatherLocation(
    val name: String?,
    val region: String?,
    val country: String?,
    val lat: Double?,
    val lon: Double,
    @SerialName("tz_id") val tzId: String?,
    @SerialName("localtime_epoch") val localtimeEpoch: Long?,
    val localtime: String?,
)
