@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models.weather

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/*
 * The weather models the first commit's hand serializers (ForecastResponseSerializer,
 * ForecastDaySerializer, WeatherResponseSerializer, WeatherConditionSerializer, WeatherAstroSerializer,
 * WeatherLocationSerializer, beside this file) read and write; the classes themselves stand in no
 * first-commit file. Each serializer builds its class through the constructor that takes the mask of
 * the elements seen first. Elements the descriptors mark required (addElement(name, false)) must all
 * be present: a missing one fails as kotlinx.serialization's generated constructors fail
 * (throwMissingFieldException with the serializer's descriptor).
 */

/**
 * The weather service's forecast reply (v1/forecast.json). Every part may be missing: a reply
 * without a forecast still shows the current weather.
 */
@Serializable(with = ForecastResponseSerializer::class)
data class ForecastResponse(
    val location: WeatherLocation? = null,
    val forecast: ForecastItem? = null,
    val current: WeatherResponse? = null,
) {
    /** ForecastResponseSerializer's constructor: all three optional, an absent one null. */
    constructor(seen: Int, location: WeatherLocation?, forecast: ForecastItem?, current: WeatherResponse?) :
        this(location, forecast, current)
}

/** One forecast day: its date, the day's figures and sun/moon times. */
@Serializable(with = ForecastDaySerializer::class)
data class ForecastDay(
    val date: String?,
    val dateEpoch: Long?,
    val day: WeatherResponse?,
    val astro: WeatherAstro?,
) {
    constructor(seen: Int, date: String?, dateEpoch: Long?, day: WeatherResponse?, astro: WeatherAstro?) :
        this(date, dateEpoch, day, astro) {
        if (seen and 15 != 15) throwMissingFieldException(seen, 15, ForecastDaySerializer.descriptor)
    }
}

/**
 * Figures of one moment (`current`) or one day (`day`). Every key is required (the reply carries
 * null for a figure that does not fit), as WeatherResponseSerializer states.
 */
@Serializable(with = WeatherResponseSerializer::class)
data class WeatherResponse(
    val timeEpoch: Long?,
    val time: String?,
    val tempC: Float?,
    val isDay: Int?,
    val windKph: Float?,
    val windDegree: Int?,
    val windDir: String?,
    val maxTemp: Float?,
    val minTemp: Float?,
    val avgTemp: Float?,
    val condition: WeatherCondition?,
) {
    // The first commit names these figures twice: WeatherViewModel reads maxTemp/minTemp/avgTemp,
    // WeatherResponseSerializer writes maxtempC/mintempC/avgtempC (its wire keys maxtemp_c ...).
    val maxtempC: Float? get() = maxTemp
    val mintempC: Float? get() = minTemp
    val avgtempC: Float? get() = avgTemp

    constructor(
        seen: Int, timeEpoch: Long?, time: String?, tempC: Float?, isDay: Int?, windKph: Float?,
        windDegree: Int?, windDir: String?, maxtempC: Float?, mintempC: Float?, avgtempC: Float?,
        condition: WeatherCondition?,
    ) : this(timeEpoch, time, tempC, isDay, windKph, windDegree, windDir, maxtempC, mintempC, avgtempC, condition) {
        if (seen and 2047 != 2047) throwMissingFieldException(seen, 2047, WeatherResponseSerializer.descriptor)
    }
}

/** Text and icon path ("//cdn…/64x64/day/113.png") of the weather, with the service's code. */
@Serializable(with = WeatherConditionSerializer::class)
data class WeatherCondition(
    val text: String?,
    val icon: String?,
    val code: Int?,
) {
    constructor(seen: Int, text: String?, icon: String?, code: Int?) : this(text, icon, code) {
        if (seen and 7 != 7) throwMissingFieldException(seen, 7, WeatherConditionSerializer.descriptor)
    }
}

@Serializable(with = WeatherAstroSerializer::class)
data class WeatherAstro(
    val sunrise: String?,
    val sunset: String?,
    val moonrise: String?,
    val moonset: String?,
) {
    constructor(seen: Int, sunrise: String?, sunset: String?, moonrise: String?, moonset: String?) :
        this(sunrise, sunset, moonrise, moonset) {
        if (seen and 15 != 15) throwMissingFieldException(seen, 15, WeatherAstroSerializer.descriptor)
    }
}

/** The place the service resolved the coordinates to; [name] is the city shown. */
@Serializable(with = WeatherLocationSerializer::class)
data class WeatherLocation(
    val name: String?,
    val region: String?,
    val country: String?,
    val lat: Double?,
    val lon: Double,
    val tzId: String?,
    val localtimeEpoch: Long?,
    val localtime: String?,
) {
    constructor(
        seen: Int, name: String?, region: String?, country: String?, lat: Double?, lon: Double,
        tzId: String?, localtimeEpoch: Long?, localtime: String?,
    ) : this(name, region, country, lat, lon, tzId, localtimeEpoch, localtime) {
        if (seen and 255 != 255) throwMissingFieldException(seen, 255, WeatherLocationSerializer.descriptor)
    }
}
