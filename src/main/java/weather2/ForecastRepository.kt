/*
 * Serves forecasts for each coordinate pair. A cached response is reused for one hour after its
 * last successful fetch. Otherwise the forecast is fetched on the IO dispatcher through
 * ForecastFetcher, which stores the response in cache.
 */
package weather2

import app.models.weather.ForecastResponse
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForecastRepository(val api: WeatherApi) {

    /**
     * Created on first use. A US locale keeps '.' as the decimal separator of the query's
     * coordinates.
     */
    val numberFormat: Lazy<NumberFormat> = lazy { NumberFormat.getInstance(Locale.US) }
    val cache = HashMap<CoordinateKey, ForecastResponse>()
    private val fetchedAt = ConcurrentHashMap<CoordinateKey, Long>()

    suspend fun loadForecast(latitude: Double, longitude: Double): Result<ForecastResponse> {
        val key = CoordinateKey(latitude, longitude)
        val fetchedTime = fetchedAt[key]
        // A missing time counts as expired, so a key with no recorded time is fetched even if
        // cache holds it. A response fetched 61 minutes ago is fetched again, while one 59 minutes
        // old is returned.
        val forecastExpired = fetchedTime == null ||
            System.currentTimeMillis() - fetchedTime > TimeUnit.HOURS.toMillis(1L)
        if (cache.containsKey(key) && !forecastExpired) {
            return runCatching {
                cache[key] ?: throw IllegalArgumentException("Required value was null.")
            }
        }
        // Only a successful fetch updates the time, so after a failure the next call tries again.
        return withContext(Dispatchers.IO) {
            ForecastFetcher(this@ForecastRepository, latitude, longitude).fetch()
        }.also { result -> if (result.isSuccess) fetchedAt[key] = System.currentTimeMillis() }
    }
}
