/*
 * Requests one forecast for a coordinate pair and caches it in the owning repository. Any thrown
 * error is turned into a failed Result.
 */
package weather2

import app.models.weather.ForecastResponse

class ForecastFetcher(private val owner: ForecastRepository, private val latitude: Double, private val longitude: Double) {

    suspend fun fetch(): Result<ForecastResponse> {
        try {
            // The US format rounds to three decimals, so 55.7558 and 37.6173 are sent as
            // "55.756,37.617".
            val lat = owner.numberFormat.value.format(latitude)
            val lon = owner.numberFormat.value.format(longitude)
            val result = owner.api.getForecast(
                "${lat.toString()},${lon.toString()}",
                lang = "ru",
                days = 6,
                appId = ""
            )
            // The key is built from the coordinates as asked, the one loadForecast looks up.
            val key = CoordinateKey(latitude, longitude)
            owner.cache[key] = result
            return Result.success(result)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }
}
